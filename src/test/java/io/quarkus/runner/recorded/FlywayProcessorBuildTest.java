/*
 * Two checks on the SQLite migrations. The first deploys the recorded Flyway build step, then
 * scans the migration location with the Quarkus scanner and expects 23 readable, non-blank files.
 * The second migrates a fresh file database up to version 6 and seeds clinics, patients, visits
 * and one existing token. It then migrates to the latest version and reads back the tokens the
 * later migrations added.
 */
package io.quarkus.runner.recorded;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.quarkus.flyway.runtime.QuarkusPathLocationScanner;
import io.quarkus.runtime.StartupContext;

import java.io.Reader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.flywaydb.core.Flyway;
import org.flywaydb.core.api.Location;
import org.flywaydb.core.api.configuration.FluentConfiguration;
import org.flywaydb.core.api.resource.LoadableResource;
import org.junit.jupiter.api.Test;

/**
 * Every migration file that the recorded Flyway build step lists loads from the class path, and
 * the migrations number the tokens of existing visits.
 */
class FlywayProcessorBuildTest {

    @Test
    void recordedMigrationFilesLoadFromTheClassPath() throws Exception {
        // Deploys the recorded step before the scan so that the scanner works from the file list
        // the step recorded.
        new FlywayProcessor$build615724158().deploy(new StartupContext());

        Location location = new Location("classpath:db/migration/sqlite");
        Collection<LoadableResource> resources = new QuarkusPathLocationScanner(
                Flyway.configure().locations(location), List.of(location)).scanForResources();

        // Matches the 23 applied migrations that SqliteDataSourceTest expects.
        assertEquals(23, resources.size());
        for (LoadableResource resource : resources) {
            StringWriter text = new StringWriter();
            try (Reader reader = resource.read()) {
                reader.transferTo(text);
            }
            // The filename is the failure message, so a blank file is named in the report.
            assertFalse(text.toString().isBlank(), resource.getFilename());
        }
    }

    @Test
    void backfillNumbersUntokenedVisitsAfterTheTokensOfTheirClinicAndDay() throws Exception {
        // Starts from an empty database file; with a leftover one, Flyway would find its history
        // and the migration to version 6 would do nothing.
        Files.deleteIfExists(Path.of("target/backfill-test.db"));
        String url = "jdbc:sqlite:target/backfill-test.db";
        FluentConfiguration configuration = Flyway.configure().dataSource(url, null, null)
                .locations("classpath:db/migration/sqlite");
        // Stops at version 6, before the backfill, so rows can be seeded as they stood before it
        // ran.
        configuration.target("6").load().migrate();
        try (Connection connection = DriverManager.getConnection(url);
                Statement statement = connection.createStatement()) {
            statement.executeUpdate("INSERT INTO clinics (id, name) VALUES (1, 'A'), (2, 'B')");
            statement.executeUpdate("INSERT INTO patients (id, clinic_id, name) VALUES (1, 1, 'P'), (2, 2, 'Q')");
            statement.executeUpdate("INSERT INTO visits (id, patient_id, visited_at) VALUES"
                    + " (1, 1, '2026-12-01 10:00:00'), (2, 1, '2026-12-01 09:00:00'),"
                    + " (3, 1, '2026-12-01 11:00:00'), (4, 2, '2026-12-01 08:00:00')");
            // Visit 3, the latest of clinic 1's three visits that day, already holds token 1.
            statement.executeUpdate("INSERT INTO opd_tokens (visit_id, token_date, token_number) VALUES (3, '2026-12-01', 1)");
        }
        // Applies the remaining migrations, the backfill among them, over the seeded rows.
        configuration.target("latest").load().migrate();

        List<String> tokens = new ArrayList<>();
        try (Connection connection = DriverManager.getConnection(url);
                ResultSet rows = connection.createStatement().executeQuery(
                        "SELECT visit_id, token_date, token_number FROM opd_tokens ORDER BY visit_id")) {
            while (rows.next()) {
                // Each row becomes "visit date number" so the whole table compares as one list.
                tokens.add(rows.getInt(1) + " " + rows.getString(2) + " " + rows.getInt(3));
            }
        }
        // Clinic 1 keeps token 1 on visit 3, and its untokened visits follow by time: visit 2 at
        // 09:00 gets 2, visit 1 at 10:00 gets 3. Visit 4 belongs to clinic 2, so its count starts
        // again at 1 on the same day.
        assertEquals(List.of("1 2026-12-01 3", "2 2026-12-01 2", "3 2026-12-01 1", "4 2026-12-01 1"), tokens);
    }
}
