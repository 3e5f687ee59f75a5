package io.quarkus.runner.recorded;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.quarkus.flyway.runtime.QuarkusPathLocationScanner;
import io.quarkus.runtime.StartupContext;

import java.io.Reader;
import java.io.StringWriter;
import java.util.Collection;
import java.util.List;

import org.flywaydb.core.Flyway;
import org.flywaydb.core.api.Location;
import org.flywaydb.core.api.resource.LoadableResource;
import org.junit.jupiter.api.Test;

/**
 * Every migration file that the recorded Flyway build step lists loads from the class path.
 */
class FlywayProcessorBuildTest {

    @Test
    void recordedMigrationFilesLoadFromTheClassPath() throws Exception {
        new FlywayProcessor$build615724158().deploy(new StartupContext());

        Location location = new Location("classpath:db/migration/sqlite");
        Collection<LoadableResource> resources = new QuarkusPathLocationScanner(
                Flyway.configure().locations(location), List.of(location)).scanForResources();

        assertEquals(23, resources.size());
        for (LoadableResource resource : resources) {
            StringWriter text = new StringWriter();
            try (Reader reader = resource.read()) {
                reader.transferTo(text);
            }
            assertFalse(text.toString().isBlank(), resource.getFilename());
        }
    }
}
