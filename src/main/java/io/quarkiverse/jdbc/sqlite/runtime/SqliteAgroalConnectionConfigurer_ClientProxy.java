/*
 * Stands in for SqliteAgroalConnectionConfigurer wherever the bean is injected. The constructor
 * looks up the bean by identifier in the running ArC container and keeps the first context
 * registered for its scope. Each overridden method then fetches the current application-scoped
 * instance from that context and forwards the call with the same arguments. While the bean field
 * is still null, calls run the superclass code on the proxy itself.
 */
package io.quarkiverse.jdbc.sqlite.runtime;

import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.time.Duration;
import java.util.Map;

/**
 * Client proxy that forwards each call to the application-scoped
 * {@link SqliteAgroalConnectionConfigurer} instance; without a bean it falls back to the superclass.
 */
public class SqliteAgroalConnectionConfigurer_ClientProxy
        extends io.quarkiverse.jdbc.sqlite.runtime.SqliteAgroalConnectionConfigurer
        implements io.quarkus.arc.ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;

    private final io.quarkus.arc.InjectableContext context;

    public SqliteAgroalConnectionConfigurer_ClientProxy(java.lang.String beanIdentifier) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(beanIdentifier);
        // Takes the first entry of the context list returned for the bean's scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * The instance is resolved through the context on every call, not cached in the proxy.
     */
    private SqliteAgroalConnectionConfigurer arc$delegate() {
        return (SqliteAgroalConnectionConfigurer) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public void disableSslSupport(String dataSourceName, AgroalDataSourceConfigurationSupplier supplier) {
        // The field is null only before the constructor body assigns it, for example when the
        // superclass constructor calls this method. A null lookup result would already have
        // stopped the constructor at bean.getScope().
        if (bean == null) {
            super.disableSslSupport(dataSourceName, supplier);
        } else {
            arc$delegate().disableSslSupport(dataSourceName, supplier);
        }
    }

    public void setExceptionSorter(String dataSourceName, AgroalDataSourceConfigurationSupplier supplier) {
        if (bean == null) {
            super.setExceptionSorter(dataSourceName, supplier);
        } else {
            arc$delegate().setExceptionSorter(dataSourceName, supplier);
        }
    }

    /**
     * Same pattern as the two-argument overload, with the properties map passed through as is.
     */
    public void disableSslSupport(String dataSourceName, AgroalDataSourceConfigurationSupplier supplier, Map properties) {
        if (bean == null) {
            super.disableSslSupport(dataSourceName, supplier, properties);
        } else {
            arc$delegate().disableSslSupport(dataSourceName, supplier, properties);
        }
    }

    public void setKeepAlive(String dataSourceName, AgroalDataSourceConfigurationSupplier supplier, Map properties, boolean keepAlive) {
        if (bean == null) {
            super.setKeepAlive(dataSourceName, supplier, properties, keepAlive);
        } else {
            arc$delegate().setKeepAlive(dataSourceName, supplier, properties, keepAlive);
        }
    }

    /**
     * The Duration goes to the delegate untouched. Any defaulting or conversion happens there.
     */
    public void setReadTimeout(String dataSourceName, AgroalDataSourceConfigurationSupplier supplier, Map properties, Duration readTimeout) {
        if (bean == null) {
            super.setReadTimeout(dataSourceName, supplier, properties, readTimeout);
        } else {
            arc$delegate().setReadTimeout(dataSourceName, supplier, properties, readTimeout);
        }
    }

    public String toString() {
        // Forwarding toString means printing the proxy shows the underlying instance's text, not
        // the proxy's own.
        if (bean == null) {
            return super.toString();
        } else {
            return arc$delegate().toString();
        }
    }
}
