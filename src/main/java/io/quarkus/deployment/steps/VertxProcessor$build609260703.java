package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.function.Supplier;

/**
 * Startup task that starts the Vert.x instance supplied under "proxykey71" and stores it, as a
 * runtime value, under "proxykey100".
 */
public class VertxProcessor$build609260703 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        Object[] slots = new Object[1];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxRecorder();
        // An earlier runtime task sets this key. The stored RuntimeValue holds the same Vert.x
        // that this supplier returns, as StartupTest checks.
        Object ret = context.getValue("proxykey71");
        // ReactivePgClientProcessor.build reads the started Vert.x under "proxykey100".
        context.putValue("proxykey100", ((VertxRecorder)slots[0]).forceStart((Supplier)ret));
    }
}
