package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;
import io.vertx.core.Vertx;

import java.util.function.Supplier;

/**
 * Startup task that sets up the OIDC tenants on the Vert.x instance supplied under "proxykey71"
 * and stores the tenant config supplier under "proxykey79".
 */
public class OidcBuildStep$setup implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        Object[] slots = new Object[3];
        this.deploy_0(context, slots);
    }

    /**
     * Slot 1 holds the OIDC config, slot 2 the TLS config and slot 0 the recorder.
     */
    public void deploy_0(StartupContext context, Object[] slots) {
        slots[1] = Config.OidcConfig;
        slots[2] = Config.TlsConfig;
        slots[0] = new OidcRecorder();
        Object ret = slots[1];
        // An earlier runtime task sets this key. If none stored it, getValue gives null, the cast
        // still succeeds and setup receives a null supplier.
        Object ret0 = context.getValue("proxykey71");
        Object ret1 = slots[2];
        // SyntheticBeansProcessor.initRuntime reads it as the TenantConfigBean bean.
        context.putValue("proxykey79", ((OidcRecorder)slots[0]).setup((OidcConfig)ret, (Supplier<Vertx>)ret0, (TlsConfig)ret1));
    }
}
