/*
 * Starts the application under Quarkus and checks it from three sides: a pooled connection reports
 * SQLite as its database, Flyway has already applied every migration at start, and the container
 * resolves the sqlite-qualified connection configurer to the SQLite class.
 */
package io.quarkiverse.jdbc.sqlite.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import io.agroal.api.AgroalDataSource;
import io.quarkus.agroal.runtime.AgroalConnectionConfigurer;
import io.quarkus.agroal.runtime.JdbcDriver;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.test.junit.QuarkusTest;

import jakarta.inject.Inject;

import java.sql.Connection;

import org.flywaydb.core.Flyway;
import org.junit.jupiter.api.Test;

/**
 * The app as Quarkus joins it: the default SQLite data source, its migrations and its connection
 * configurer.
 */
@QuarkusTest
class SqliteDataSourceTest {

    @Inject
    AgroalDataSource dataSource;

    @Inject
    Flyway flyway;

    @Test
    void dataSourceConnectsToSqlite() throws Exception {
        // Try-with-resources hands the connection back to the pool even when the assertion fails.
        try (Connection connection = dataSource.getConnection()) {
            assertEquals("SQLite", connection.getMetaData().getDatabaseProductName());
        }
    }

    @Test
    void startAppliesAllMigrations() {
        // Both the current version and the applied count must be 23, so adding a migration means
        // raising both here and the resource count in FlywayProcessorBuildTest.
        assertEquals("23", flyway.info().current().getVersion().getVersion());
        assertEquals(23, flyway.info().applied().length);
    }

    @Test
    void sqliteConfigurerIsTheBeanThatAgroalLooksUp() {
        AgroalConnectionConfigurer configurer = Arc.container()
                .select(AgroalConnectionConfigurer.class, new JdbcDriver.JdbcDriverLiteral("sqlite")).get();
        // The container hands back a client proxy, so the real class only shows through its
        // contextual instance.
        ClientProxy proxy = assertInstanceOf(ClientProxy.class, configurer);
        assertInstanceOf(SqliteAgroalConnectionConfigurer.class, proxy.arc_contextualInstance());
    }
}
