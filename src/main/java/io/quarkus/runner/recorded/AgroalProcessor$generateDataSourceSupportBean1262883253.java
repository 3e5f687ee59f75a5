/*
 * Startup task that builds data-source support for one data source and stores its supplier in the
 * startup context. It names the build step, creates an AgroalRecorder over two empty
 * RuntimeValues, and registers a single entry under the key "<default>".
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Optional;

/**
 * Startup task recorded by the {@code AgroalProcessor.generateDataSourceSupportBean} build step.
 */
public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] params) {
        // Both holders are created empty. Nothing is set on them here before they go to the
        // recorder.
        RuntimeValue runtimeConfig = new RuntimeValue();
        RuntimeValue jdbcRuntimeConfig = new RuntimeValue();
        AgroalRecorder recorder = new AgroalRecorder(runtimeConfig, jdbcRuntimeConfig);
        HashMap dataSources = new HashMap();
        // Entry for the data source "<default>" with "sqlite" and the driver class
        // org.sqlite.JDBC. The map key below repeats the entry's name.
        AgroalDataSourceSupport.Entry defaultEntry = new AgroalDataSourceSupport.Entry("<default>", "sqlite", Optional.empty(), "org.sqlite.JDBC", true);
        dataSources.put("<default>", defaultEntry);
        // Later tasks read this supplier back by this exact key string.
        context.putValue("proxykey:AgroalProcessor$generateDataSourceSupportBean1262883253:1", recorder.dataSourceSupportSupplier(new AgroalDataSourceSupport(false, false, dataSources)));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
