/*
 * Reads the HTTP build-time config root and passes it to the recorder; later startup tasks look up
 * the recorder's result by its key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Startup task that stores, under "proxykey44", the supplier of the basic authentication
 * mechanism.
 */
public class HttpSecurityProcessor$initBasicAuth583370107 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        // Two slots: the recorder at index 0 and the config root at index 1.
        Object[] slots = new Object[2];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // The root is already bound here, because Config loads its roots during the application's
        // static initialization.
        slots[1] = Config.HttpBuildTimeConfig;
        slots[0] = new HttpSecurityRecorder();
        Object ret = slots[1];
        // SyntheticBeansProcessor.initRuntime reads it as the BasicAuthenticationMechanism bean.
        context.putValue("proxykey44", ((HttpSecurityRecorder)slots[0]).setupBasicAuth((HttpBuildTimeConfig)ret));
    }
}
