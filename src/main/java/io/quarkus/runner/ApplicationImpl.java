/*
 * Drives startup in two phases that share STARTUP_CONTEXT. Loading the class sets the launch mode,
 * binds the config roots and runs the static-init tasks. doStart then stores the command-line
 * arguments and runs the runtime tasks, and doStop closes the context. Each task reads by key the
 * values that earlier tasks put into the context, so the order of each task list is part of the
 * contract.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;

import org.jboss.logmanager.handlers.ConsoleHandler;

/**
 * The application that Quarkus.run loads by this name: static init runs the static-init tasks and
 * doStart the runtime tasks, all on one StartupContext.
 */
public class ApplicationImpl extends Application {
    /**
     * Public and static so that both phases, and tests, reach the same context and the values the
     * tasks stored in it.
     */
    public static StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        // Forces Config to load, so every config root is bound before the first task reads one.
        Config.ensureInitialized();
        STARTUP_CONTEXT = new StartupContext();
        try {
            // SyntheticBeansProcessor initStatic comes last because it reads values that earlier
            // tasks put, such as "proxykey124" from the reactive messaging task.
            run(new VertxCoreProcessor$ioThreadDetector_1463825589(),
                    new BlockingOperationControlBuildStep$blockingOP558072755(),
                    new SecurityProcessor$gatherSecurityChecks_364299317(),
                    new HttpSecurityProcessor$setupAuthenticationMechanisms1519680023(),
                    new ArcProcessor$generateResources_1025303321(),
                    new AgroalProcessor$generateDataSourceSupportBean_1786202856(),
                    new AgroalProcessor$addHealthCheck147673060(),
                    new JacksonProcessor$pushConfigurationBean290634148(),
                    new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                    new SmallRyeContextPropagationProcessor$buildStatic_850855720(),
                    new SmallRyeReactiveMessagingProcessor$build_1403496486(),
                    new SyntheticBeansProcessor$initStatic1190120725());
        } catch (Throwable t) {
            // The context is closed before the error escapes; because the error leaves a static
            // initializer, the class itself fails to initialize.
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Tasks run one after another on the same context, and the first one that throws stops the
     * rest.
     */
    private static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        try {
            // Stored first so that the runtime tasks can read the arguments from the context.
            STARTUP_CONTEXT.setCommandLineArguments(args);
            // SyntheticBeansProcessor initRuntime must follow the tasks that put "proxykey44",
            // "proxykey69" and "proxykey79", which is why it sits near the end of this list.
            run(new LoggingResourceProcessor$setupLoggingRuntimeInit_1822882448(),
                    new VertxCoreProcessor$createVertxThreadFactory_1222111958(),
                    new VertxCoreProcessor$createVertxContextHandlers_784870001(),
                    new ThreadPoolSetup$createExecutor_1937095500(),
                    new VertxCoreProcessor$eventLoopCount1012482323(),
                    new VertxCoreProcessor$build_1776260624(),
                    new SmallRyeContextPropagationProcessor$build1300494616(),
                    new VertxProcessor$build609260703(),
                    new ReactivePgClientProcessor$build_682528754(),
                    new HttpSecurityProcessor$initBasicAuth583370107(),
                    new AgroalProcessor$generateDataSourceBeans_109901991(),
                    new FlywayProcessor$createBeansAndStartActions_1520831253(),
                    new OidcBuildStep$setup(),
                    new SwaggerUiProcessor$registerSwaggerUiHandler_600112816(),
                    new SyntheticBeansProcessor$initRuntime_975230615(),
                    new ShutdownListenerBuildStep$setupShutdown24485890());
            // The startup line carries the name from getName together with the feature list and
            // the prod profile.
            Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.1.4.Final",
                    "agroal, cdi, flyway, jdbc-postgresql, oidc, reactive-pg-client, security, smallrye-context-propagation, "
                            + "smallrye-reactive-messaging, swagger-ui, vertx, vertx-http",
                    "prod", false, false);
        } catch (Throwable t) {
            // Logging may never have been set up; the failure must still be printed.
            if (!InitialConfigurator.DELAYED_HANDLER.isActivated()) {
                // A console handler is attached only when none has been activated yet, so handlers
                // that are already configured are kept.
                InitialConfigurator.DELAYED_HANDLER.setHandlers(new java.util.logging.Handler[] { new ConsoleHandler() });
            }
            // Closed before rethrowing, as in the static block.
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected void doStop() {
        // Closes the same context that both phases filled.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "api-service";
    }
}
