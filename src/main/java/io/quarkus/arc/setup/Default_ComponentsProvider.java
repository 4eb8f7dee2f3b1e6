/*
 * Registers seven singletons with the bean container and returns them as this provider's whole
 * component set. Each bean pairs a class with a supplier, and some also add bean types or
 * qualifiers. The container asks a SingletonBean for its instance, and the singleton context
 * creates that instance once through the supplier. The DataSources supplier depends on the two
 * transaction beans in the same list and on an entry in ArcRecorder.supplierMap, so it can succeed
 * only once both are available.
 */
package io.quarkus.arc.setup;

import com.arjuna.ats.internal.jta.transaction.arjunacore.TransactionSynchronizationRegistryImple;

import io.agroal.api.AgroalPoolInterceptor;
import io.quarkus.agroal.runtime.AgroalConnectionConfigurer;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.agroal.runtime.JdbcDriver;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.flyway.runtime.FlywayContainerProducer;
import io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.context.SmallRyeThreadContext;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.inject.Any;
import javax.transaction.TransactionManager;
import javax.transaction.TransactionSynchronizationRegistry;

import org.eclipse.microprofile.context.ThreadContext;

/**
 * The application's beans, which the bean container finds through ServiceLoader.
 */
public class Default_ComponentsProvider implements ComponentsProvider {
    @Override
    public Components getComponents() {
        // The suppliers run when the singleton context first creates each bean, not while this
        // list is built, so the container lookups inside them go through the container that holds
        // these beans. The PostgreSQL configurer gets explicit qualifiers without the default one,
        // so only injection points that ask for that driver literal or @Any receive it.
        List<InjectableBean<?>> beans = List.of(
                new SingletonBean<>(TransactionManager.class, com.arjuna.ats.jta.TransactionManager::transactionManager),
                new SingletonBean<>(TransactionSynchronizationRegistry.class, TransactionSynchronizationRegistryImple::new),
                new SingletonBean<>(DataSources.class, () -> new DataSources(Config.DataSourcesBuildTimeConfig,
                        Config.DataSourcesRuntimeConfig, Config.DataSourcesJdbcBuildTimeConfig,
                        Config.DataSourcesJdbcRuntimeConfig, Arc.container().instance(TransactionManager.class).get(),
                        Arc.container().instance(TransactionSynchronizationRegistry.class).get(),
                        (DataSourceSupport) ArcRecorder.supplierMap
                                .get("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c").get(),
                        Arc.container().select(AgroalPoolInterceptor.class, Any.Literal.INSTANCE))),
                new SingletonBean<>(FlywayContainerProducer.class,
                        () -> new FlywayContainerProducer(Config.FlywayRuntimeConfig, Config.FlywayBuildTimeConfig)),
                new SingletonBean<>(PathMatchingHttpSecurityPolicy.class, PathMatchingHttpSecurityPolicy::new),
                new SingletonBean<>(SmallRyeThreadContext.class,
                        () -> new SmallRyeContextPropagationProvider().getAllThreadContext(), ThreadContext.class),
                new SingletonBean<>(PostgreSQLAgroalConnectionConfigurer.class, PostgreSQLAgroalConnectionConfigurer::new,
                        Set.of(new JdbcDriver.JdbcDriverLiteral("postgresql"), Any.Literal.INSTANCE),
                        AgroalConnectionConfigurer.class));
        // The three other arguments are passed empty, so the beans are the only components this
        // provider contributes.
        return new Components(beans, List.of(), List.of(), Map.of());
    }
}
