/*
 * Checks the generated build-time config check. Each test builds a SmallRyeConfig that sets the
 * buffer size with mismatch mode "fail", registers it for a throwaway context class loader, then
 * calls deploy on the recorded step. The step compares the run-time value with the one recorded at
 * build time. A different value must throw an IllegalStateException that names the property and
 * both values, and the recorded value must pass.
 */
package io.quarkus.runner.recorded;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.StartupContext;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Runs the recorded build-time config check against a run-time config that sets
 * quarkus.rest.input-buffer-size, recorded at build time as 10k.
 */
class ConfigGenerationBuildStepTest {

    @Test
    void changedBuildTimePropertyFailsTheStart() {
        // "20k" differs from the recorded 10k, and with mismatch mode "fail" the step throws
        // instead of only warning.
        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> checkWithInputBufferSize("20k"));
        String message = thrown.getMessage();
        // The message must name the property and quote both the run-time and the recorded value.
        assertTrue(message.contains("quarkus.rest.input-buffer-size"), message);
        assertTrue(message.contains("'20k'"), message);
        assertTrue(message.contains("'10k'"), message);
    }

    @Test
    void recordedValueStarts() {
        // The same value as recorded gives no mismatch, so deploy returns normally.
        assertDoesNotThrow(() -> checkWithInputBufferSize("10k"));
    }

    private static void checkWithInputBufferSize(String inputBufferSize) throws Throwable {
        // Under the system and environment sources, as application.properties stands at run time.
        SmallRyeConfig config = new SmallRyeConfigBuilder()
                .addSystemSources()
                .withSources(new PropertiesConfigSource(Map.of(
                        "quarkus.rest.input-buffer-size", inputBufferSize,
                        "quarkus.config.build-time-mismatch-at-runtime", "fail"), "test", 250))
                .build();
        // The step reads config through the MicroProfile provider, which resolves it by the
        // thread's context class loader, hence the wrapping in runWithConfig.
        runWithConfig(config, () -> new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938()
                .deploy(new StartupContext()));
    }

    /** Registers the config for a fresh context class loader, so no other test sees it. */
    private static void runWithConfig(SmallRyeConfig config, Executable work) throws Throwable {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        // The empty loader adds no classes and delegates to the previous one, so it only serves as
        // a separate key for the config registration.
        try (URLClassLoader loader = new URLClassLoader(new URL[0], previous)) {
            thread.setContextClassLoader(loader);
            ConfigProviderResolver.instance().registerConfig(config, loader);
            try {
                work.execute();
            } finally {
                // Runs in finally because the failing case throws out of deploy; without the
                // release and the reset, the registration and the loader would outlive this test.
                ConfigProviderResolver.instance().releaseConfig(config);
                thread.setContextClassLoader(previous);
            }
        }
    }
}
