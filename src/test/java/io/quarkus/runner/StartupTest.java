/*
 * Starts the application once for the whole class and checks the results through the config roots,
 * the startup context keys, ArcRecorder's supplier map and the container. System properties are
 * set before the application's class loads so that config binding sees them. Three tests run in a
 * fixed order because the JDBC test creates the table the reactive test reads; tests without
 * @Order run after the numbered ones.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.deployment.steps.SwaggerUiProcessor$registerSwaggerUiHandler_600112816;
import io.quarkus.jackson.runtime.JacksonConfigSupport;
import io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory;
import io.quarkus.runtime.BlockingOperationControl;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.runtime.QuarkusPrincipal;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.DenyAllInterceptor;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor;
import io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;
import io.quarkus.swaggerui.runtime.SwaggerUiNotFoundHandler;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.http.HttpHeaders;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.RoutingContext;
import io.vertx.pgclient.PgPool;
import io.vertx.sqlclient.Row;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.interceptor.InvocationContext;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.flywaydb.core.Flyway;
import org.jboss.logmanager.LogContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Starts the application once, as its main does, and checks what each recorded task produced.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartupTest {
    /**
     * Built in the static block, so the application's class has already initialized and run its
     * static tasks before any test.
     */
    private static final ApplicationImpl application;

    static {
        // These properties must come before the constructor below, which loads ApplicationImpl and
        // with it Config, and Config snapshots the property names at that point.
        System.setProperty("quarkus.log.level", "WARN");
        // The quotes keep org.acme a single category name rather than two path segments.
        System.setProperty("quarkus.log.category.\"org.acme\".level", "DEBUG");
        System.setProperty("quarkus.oidc.client-id", "test-client");
        System.setProperty("quarkus.vertx.event-loops-pool-size", "3");
        System.setProperty("quarkus.http.auth.permission.closed.paths", "/closed/*");
        System.setProperty("quarkus.http.auth.permission.closed.policy", "deny");
        // The quoted key open.api binds as one map key, as the config test below asserts.
        System.setProperty("quarkus.http.auth.permission.\"open.api\".paths", "/open");
        System.setProperty("quarkus.http.auth.permission.\"open.api\".policy", "permit");
        application = new ApplicationImpl();
    }

    @BeforeAll
    static void start() {
        // Runs the runtime tasks once for all tests.
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    private static Object key(String key) {
        // Returns whatever a startup task put under the key, or null if none did.
        return ApplicationImpl.STARTUP_CONTEXT.getValue(key);
    }

    private static <T> T bean(String key) {
        // Fails with a NullPointerException when no supplier is registered under the key; the cast
        // is unchecked.
        return (T) ArcRecorder.supplierMap.get(key).get();
    }

    @Test
    void configHolderFollowsTheRootsAnnotations() {
        // coreThreads comes from its annotation default, since no property here sets it.
        assertEquals(1, Config.ThreadPoolConfig.coreThreads);
        // Set to 3 by the system property above.
        assertEquals(OptionalInt.of(3), Config.VertxConfiguration.eventLoopsPoolSize);
        // The username is set by a config source other than these system properties.
        assertEquals("postgres", Config.DataSourcesRuntimeConfig.defaultDataSource.username.get());
        // Empty although the default data source has its username set, because claimed paths keep
        // its properties out of the named map.
        assertTrue(Config.DataSourcesRuntimeConfig.namedDataSources.isEmpty());
        // The same holds for the OIDC client-id set above.
        assertTrue(Config.OidcConfig.namedTenants.isEmpty());
        // This entry comes from the quoted open.api key.
        assertEquals(List.of("/open"), Config.HttpBuildTimeConfig.auth.permissions.get("open.api").paths.get());
        assertEquals("test-client", Config.OidcConfig.defaultTenant.clientId.get());
    }

    @Test
    void startupSetsEveryKeyTheSyntheticBeansRead() {
        // Every key a synthetic-bean task reads must have been put, and so must the raw
        // command-line arguments that start stored.
        for (String key : List.of("proxykey124", "proxykey46", "proxykey84", "proxykey50", "proxykey104", "proxykey106",
                "proxykey126", "proxykey127", "proxykey74", "proxykey71", "proxykey77", "proxykey44", "proxykey69",
                "proxykey73", "proxykey79", "proxykey31", StartupContext.RAW_COMMAND_LINE_ARGS)) {
            assertNotNull(key(key), key);
        }
    }

    @Test
    void loggingLevelsFollowTheSettings() {
        // The root logger is at WARN and org.acme at DEBUG, from the properties above.
        assertEquals("WARN", LogContext.getLogContext().getLogger("").getLevel().getName());
        assertEquals("DEBUG", LogContext.getLogContext().getLogger("org.acme").getLevel().getName());
    }

    @Test
    void workerPoolAndVertxAreSetUp() throws Exception {
        // The worker executor under proxykey67 must run a task within ten seconds.
        assertEquals("done", ((ExecutorService) key("proxykey67")).submit(() -> "done").get(10, TimeUnit.SECONDS));
        // The Vert.x started under proxykey100 must be the same one that the proxykey71 supplier
        // gives.
        assertEquals(((Supplier<?>) key("proxykey71")).get(), ((RuntimeValue<?>) key("proxykey100")).getValue());
        // proxykey42's supplier yields 3, matching the event-loops-pool-size setting.
        assertEquals(3, ((Supplier<?>) key("proxykey42")).get());
    }

    @Test
    void blockingIsRefusedOnEventLoopsOnly() throws Exception {
        // The check runs on a Vert.x context thread and reports back through the future.
        CompletableFuture<Boolean> onEventLoop = new CompletableFuture<>();
        ((Supplier<Vertx>) key("proxykey71")).get().runOnContext(v -> onEventLoop.complete(BlockingOperationControl.isBlockingAllowed()));
        assertFalse(onEventLoop.get(10, TimeUnit.SECONDS));
        // Blocking is allowed on the worker pool.
        assertTrue(((ExecutorService) key("proxykey67")).submit(BlockingOperationControl::isBlockingAllowed).get(10, TimeUnit.SECONDS));
    }

    @Test
    @Order(1)
    void jdbcDataSourceStoresRows() throws Exception {
        // Looks the data source up in the supplier map by its bean key.
        AgroalDataSource dataSource = bean("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb");
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            // Drops the table first so that a rerun starts from the same two rows.
            statement.execute("DROP TABLE IF EXISTS startup_item");
            statement.execute("CREATE TABLE startup_item (id INT PRIMARY KEY, name TEXT)");
            statement.execute("INSERT INTO startup_item VALUES (1, 'first'), (2, 'second')");
            ResultSet rows = statement.executeQuery("SELECT name FROM startup_item ORDER BY id");
            List<String> names = new ArrayList<>();
            while (rows.next()) {
                names.add(rows.getString(1));
            }
            assertEquals(List.of("first", "second"), names);
        }
    }

    @Test
    @Order(2)
    void reactivePoolsReadTheRows() throws Exception {
        // Order 2: reads the rows the JDBC test wrote, through the plain pool under proxykey104
        // and the Mutiny pool under proxykey106.
        PgPool pool = ((RuntimeValue<PgPool>) key("proxykey104")).getValue();
        List<String> names = new ArrayList<>();
        for (Row row : pool.query("SELECT name FROM startup_item ORDER BY id").execute().toCompletionStage()
                .toCompletableFuture().get(10, TimeUnit.SECONDS)) {
            names.add(row.getString(0));
        }
        io.vertx.mutiny.pgclient.PgPool mutinyPool = ((RuntimeValue<io.vertx.mutiny.pgclient.PgPool>) key("proxykey106")).getValue();
        for (io.vertx.mutiny.sqlclient.Row row : mutinyPool.query("SELECT name FROM startup_item ORDER BY id").execute()
                .await().indefinitely()) {
            names.add(row.getString(0));
        }
        // Two rows from each pool, in id order.
        assertEquals(List.of("first", "second", "first", "second"), names);
    }

    @Test
    void httpPermissionsReachThePolicy() {
        // Fetched through the container, which creates it through the SingletonBean registered for
        // it.
        PathMatchingHttpSecurityPolicy policy = Arc.container().instance(PathMatchingHttpSecurityPolicy.class).get();
        assertTrue(policy.findPermissionCheckers(request("/closed/x")).get(0) instanceof DenySecurityPolicy);
        assertTrue(policy.findPermissionCheckers(request("/open")).get(0) instanceof PermitSecurityPolicy);
        assertTrue(policy.findPermissionCheckers(request("/elsewhere")).isEmpty());
    }

    private static HttpServerRequest request(String path) {
        // Only path() is stubbed.
        HttpServerRequest request = mock(HttpServerRequest.class);
        when(request.path()).thenReturn(path);
        return request;
    }

    @Test
    void methodSecurityChecksApplyToTheirInterceptors() throws Exception {
        // An anonymous identity, and an authenticated one whose only role is user.
        SecurityIdentity anonymous = QuarkusSecurityIdentity.builder().setAnonymous(true).build();
        SecurityIdentity user = QuarkusSecurityIdentity.builder().setPrincipal(new QuarkusPrincipal("alice")).addRole("user").build();
        // DenyAll refuses even an authenticated identity, with ForbiddenException.
        assertThrows(ForbiddenException.class, () -> check(DenyAllInterceptor.class).apply(user, null, null));
        check(PermitAllInterceptor.class).apply(anonymous, null, null);
        // Authenticated rejects the anonymous identity with UnauthorizedException but admits the
        // user.
        assertThrows(UnauthorizedException.class, () -> check(AuthenticatedInterceptor.class).apply(anonymous, null, null));
        check(AuthenticatedInterceptor.class).apply(user, null, null);
        // The roles stored for this check don't include user, so the call is forbidden.
        assertThrows(ForbiddenException.class, () -> check(RolesAllowedInterceptor.class).apply(user, null, null));
    }

    private static SecurityCheck check(Class<?> interceptor) throws Exception {
        // Checks are stored per method, so the lookup uses each interceptor's
        // intercept(InvocationContext) method.
        return SecurityCheckRecorder.getStorage().getSecurityCheck(interceptor.getMethod("intercept", InvocationContext.class));
    }

    @Test
    void jacksonSettingsAreRecorded() {
        // The recorded Jackson settings allow unknown properties, fail on empty beans, don't write
        // dates as timestamps and use the UTC zone.
        JacksonConfigSupport support = bean("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c");
        assertFalse(support.isFailOnUnknownProperties());
        assertTrue(support.isFailOnEmptyBeans());
        assertFalse(support.isWriteDatesAsTimestamps());
        assertEquals(ZoneId.of("UTC"), support.getTimeZone());
    }

    @Test
    void resteasyInjectorFactoryIsSetUp() {
        // proxykey138 holds a RuntimeValue wrapping the RESTEasy injector factory.
        assertTrue(((RuntimeValue<?>) key("proxykey138")).getValue() instanceof QuarkusInjectorFactory);
    }

    @Test
    void managedExecutorRunsTasks() throws Exception {
        // The supplier under proxykey77 gives a managed executor, which must run an async task.
        ManagedExecutor executor = (ManagedExecutor) ((Supplier<?>) key("proxykey77")).get();
        assertEquals("done", executor.supplyAsync(() -> "done").get(10, TimeUnit.SECONDS));
    }

    @Test
    void swaggerUiRedirectsOrIsNotFoundWhenDisabled() throws Exception {
        // Deep stubs let response().headers() return mocks that verify can inspect.
        RoutingContext routingContext = mock(RoutingContext.class, RETURNS_DEEP_STUBS);
        when(routingContext.normalizedPath()).thenReturn("/swagger-ui");
        ((Handler<RoutingContext>) key("proxykey36")).handle(routingContext);
        // A request for /swagger-ui is redirected with 302 to the same path with a trailing slash.
        verify(routingContext.response()).setStatusCode(302);
        verify(routingContext.response().headers()).set(HttpHeaders.LOCATION, "/swagger-ui/");

        SwaggerUiRuntimeConfig enabled = Config.SwaggerUiRuntimeConfig;
        // A fresh config whose enable field is set to false by reflection replaces the root only
        // while the task runs on a new context; the finally block puts the bound root back so
        // other tests still see it.
        SwaggerUiRuntimeConfig disabled = new SwaggerUiRuntimeConfig();
        Field enable = SwaggerUiRuntimeConfig.class.getDeclaredField("enable");
        enable.setAccessible(true);
        enable.set(disabled, false);
        StartupContext context = new StartupContext();
        Config.SwaggerUiRuntimeConfig = disabled;
        try {
            new SwaggerUiProcessor$registerSwaggerUiHandler_600112816().deploy(context);
        } finally {
            Config.SwaggerUiRuntimeConfig = enabled;
        }
        // With the UI disabled, the task stores the not-found handler under the same key.
        assertTrue(context.getValue("proxykey36") instanceof SwaggerUiNotFoundHandler);
    }

    @Test
    @Order(3)
    void syntheticBeansHaveTheirKeysTypes() throws Exception {
        for (Map.Entry<String, Supplier<?>> entry : ArcRecorder.supplierMap.entrySet()) {
            // Bean keys are a class name with underscores for dots plus a 40-hex-digit suffix.
            // Stripping the suffix and restoring the dots gives the class to check, so
            // io_agroal_api_AgroalDataSource with its suffix names io.agroal.api.AgroalDataSource.
            String type = entry.getKey().replaceFirst("_[0-9a-f]{40}$", "").replace('_', '.');
            assertTrue(Class.forName(type).isInstance(entry.getValue().get()), entry.getKey());
        }
        // The Flyway bean must answer info() with a non-null list of migrations.
        Flyway flyway = bean("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb");
        assertNotNull(flyway.info().all());
    }
}
