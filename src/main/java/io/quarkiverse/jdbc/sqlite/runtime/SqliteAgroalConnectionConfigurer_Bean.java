/*
 * Describes one application-scoped bean to the ArC container: its identifier, types, qualifiers
 * and scope, and how to make and obtain an instance. The constructor resolves the bean types
 * through the thread's context class loader and builds both sets once. create builds a fresh
 * SqliteAgroalConnectionConfigurer, while get(CreationalContext) hands out one shared client proxy
 * instead. Equality rests only on the identifier string, which is also passed to the proxy so it
 * can find this bean.
 */
package io.quarkiverse.jdbc.sqlite.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;

/**
 * Application-scoped bean for {@link SqliteAgroalConnectionConfigurer}, qualified with the
 * {@code sqlite} JDBC driver and handed out through a lazily created client proxy.
 */
public class SqliteAgroalConnectionConfigurer_Bean implements InjectableBean, java.util.function.Supplier {

    /**
     * Immutable set of the configurer class, the AgroalConnectionConfigurer interface and Object,
     * filled once in the constructor.
     */
    private final java.util.Set types;

    /**
     * Immutable set holding the JdbcDriver "sqlite" literal and the Any literal.
     */
    private final java.util.Set qualifiers;

    /**
     * Volatile, so a proxy written by one thread is seen fully built by the others.
     */
    private volatile SqliteAgroalConnectionConfigurer_ClientProxy proxy;

    private SqliteAgroalConnectionConfigurer_ClientProxy proxy() {
        // The field is read once into a local. Two threads racing here may each build a proxy and
        // the last write wins, but both proxies look up the bean by the same identifier.
        SqliteAgroalConnectionConfigurer_ClientProxy result = proxy;
        if (result == null) {
            result = new SqliteAgroalConnectionConfigurer_ClientProxy("LrLFfET8i6EUv-uUncolP8DwVo4");
            proxy = result;
        }
        return result;
    }

    public SqliteAgroalConnectionConfigurer_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class without running its static initializers.
            Class configurerClass = Class.forName("io.quarkiverse.jdbc.sqlite.runtime.SqliteAgroalConnectionConfigurer", false, cl);
            Class configurerInterface = Class.forName("io.quarkus.agroal.runtime.AgroalConnectionConfigurer", false, cl);
            this.types = java.util.Set.of(configurerClass, configurerInterface, Object.class);
            java.lang.annotation.Annotation jdbcDriver = new io.quarkus.agroal.runtime.JdbcDriver.JdbcDriverLiteral("sqlite");
            java.lang.annotation.Annotation any = jakarta.enterprise.inject.Any.Literal.INSTANCE;
            this.qualifiers = java.util.Set.of(jdbcDriver, any);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The creational context is not used. Checked exceptions from construction are wrapped in
     * CreationException, and unchecked ones pass through unchanged.
     */
    public SqliteAgroalConnectionConfigurer create(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            return new SqliteAgroalConnectionConfigurer();
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new jakarta.enterprise.inject.CreationException(e);
        }
    }

    /**
     * Supplier view: returns the bean itself, not an instance of it.
     */
    public Object get() {
        return this;
    }

    /**
     * Callers receive the proxy rather than the instance, so every injection point shares it and
     * the real object is fetched on each call.
     */
    public SqliteAgroalConnectionConfigurer get(jakarta.enterprise.context.spi.CreationalContext creationalContext) {
        return this.proxy();
    }

    public String getIdentifier() {
        return "LrLFfET8i6EUv-uUncolP8DwVo4";
    }

    public java.util.Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return jakarta.enterprise.context.ApplicationScoped.class;
    }

    public java.util.Set getQualifiers() {
        return this.qualifiers;
    }

    public Class getBeanClass() {
        return SqliteAgroalConnectionConfigurer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof InjectableBean)) {
            return false;
        }
        InjectableBean other = (InjectableBean) o;
        // Any InjectableBean that reports the same identifier counts as equal, whatever its class.
        return "LrLFfET8i6EUv-uUncolP8DwVo4".equals(other.getIdentifier());
    }

    public int hashCode() {
        // All instances of this class are equal to each other, so one constant hash keeps hashCode
        // consistent with equals.
        return 1001160215;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchecked, so checked exceptions need no declaration.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time, so the original throwable
        // propagates unchanged. The RuntimeException return type lets the constructor write "throw
        // sneakyThrow(thrown)", and the final fields then need no assignment on that path.
        throw (T) thrown;
    }
}
