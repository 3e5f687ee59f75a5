/*
 * Startup task that registers the Flyway suppliers and functions for the "<default>" data source.
 * Unlike the build task, it reads the runtime configuration mapping under the prefix
 * "quarkus.flyway" before building the recorder. It then stores four recorder results under
 * numbered proxy keys for later tasks to fetch.
 */
package io.quarkus.runner.recorded;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.flyway.runtime.FlywayRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.LinkedHashSet;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Startup task recorded by the {@code FlywayProcessor.createBeans} build step.
 */
public class FlywayProcessor$createBeans1700510563 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.createBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] params) {
        // The cast to SmallRyeConfig is needed to reach getConfigMapping, so SmallRye must be the
        // active Config implementation.
        Object runtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(FlywayRuntimeConfig.class, "quarkus.flyway");
        RuntimeValue configValue = new RuntimeValue(runtimeConfig);
        FlywayRecorder recorder = new FlywayRecorder(configValue);
        context.putValue("proxykey:FlywayProcessor$createBeans1700510563:1", recorder.flywayCheckActiveSupplier("<default>"));
        LinkedHashSet locations = new LinkedHashSet();
        // The trailing slash matters: this same directory prefixes every file listed by the build
        // task.
        locations.add("db/migration/sqlite/");
        context.putValue("proxykey:FlywayProcessor$createBeans1700510563:2", recorder.flywayContainerFunction("<default>", true, false, locations));
        // Key 3 gets a second, separate call with the same argument as key 1, so the two keys hold
        // distinct supplier objects.
        context.putValue("proxykey:FlywayProcessor$createBeans1700510563:3", recorder.flywayCheckActiveSupplier("<default>"));
        context.putValue("proxykey:FlywayProcessor$createBeans1700510563:4", recorder.flywayFunction("<default>"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
