/*
 * Sets up HTTP security through one HttpSecurityRecorder. It stores the authentication mechanism
 * handler under "proxykey48" and the permission check handler under "proxykey51". It then builds a
 * map from policy name to a SupplierImpl holding a fresh policy instance, and passes that map with
 * the HTTP build-time config to initPermissions. The result goes under "proxykey53", which the Arc
 * resource task later collects into its list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1519680023 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] slots = new Object[16];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new HttpSecurityRecorder();
        HttpSecurityRecorder recorder = (HttpSecurityRecorder)slots[0];
        // The same recorder instance serves all three recorder calls in this method.
        context.putValue("proxykey48", recorder.authenticationMechanismHandler(true));
        context.putValue("proxykey51", recorder.permissionCheckHandler());
        slots[1] = Config.HttpBuildTimeConfig;
        // The map keys "authenticated", "deny" and "permit" are the names under which
        // initPermissions receives each policy supplier.
        slots[14] = new HashMap();
        // Each policy is built first and then set into its own SupplierImpl. The three suppliers
        // and the three policies are separate objects.
        slots[4] = new SupplierImpl();
        slots[2] = new AuthenticatedHttpSecurityPolicy();
        slots[3] = slots[2];
        ((SupplierImpl)slots[4]).setValue(slots[3]);
        slots[5] = slots[4];
        slots[8] = new SupplierImpl();
        slots[6] = new DenySecurityPolicy();
        slots[7] = slots[6];
        ((SupplierImpl)slots[8]).setValue(slots[7]);
        slots[9] = slots[8];
        slots[12] = new SupplierImpl();
        slots[10] = new PermitSecurityPolicy();
        slots[11] = slots[10];
        ((SupplierImpl)slots[12]).setValue(slots[11]);
        slots[13] = slots[12];
        ((Map)slots[14]).put("authenticated", slots[5]);
        ((Map)slots[14]).put("deny", slots[9]);
        ((Map)slots[14]).put("permit", slots[13]);
        slots[15] = slots[14];
        Object ret = slots[1];
        Object ret0 = slots[15];
        context.putValue("proxykey53", recorder.initPermissions((HttpBuildTimeConfig)ret, (Map)ret0));
    }
}
