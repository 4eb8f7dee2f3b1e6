/*
 * Registers the synthetic beans that are set up at run time. First, two values stored by earlier
 * tasks (proxykey104 and proxykey106) are wrapped as suppliers by ArcRecorder.createSupplier and
 * stored as proxykey126 and proxykey127. Then those two suppliers and nine more context values go
 * into a map keyed by bean identifier strings. The map is passed to initRuntimeSupplierBeans on
 * the same recorder. Every key read here must already have been stored by another task, so this
 * task depends on the Vert.x, executor and datasource tasks running first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // Slot 0 holds the recorder. Slots 1 and 2 both end up holding the same map.
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.arc.runtime.ArcRecorder();
        // If the stored value is not a RuntimeValue, the cast below throws ClassCastException.
        Object aTrackedValue = context.getValue("proxykey104");
        Object aArcRecorder = slots[0];
        context.putValue("proxykey126", ((io.quarkus.arc.runtime.ArcRecorder)aArcRecorder).createSupplier((io.quarkus.runtime.RuntimeValue)aTrackedValue));
        Object aTrackedValue1 = context.getValue("proxykey106");
        context.putValue("proxykey127", ((io.quarkus.arc.runtime.ArcRecorder)aArcRecorder).createSupplier((io.quarkus.runtime.RuntimeValue)aTrackedValue1));
        // Map values are raw context objects with no casting here, so their types are only checked
        // once the recorder uses them.
        slots[1] = new java.util.HashMap();
        Object injectedValue = slots[1];
        Object aTrackedValue2 = context.getValue("proxykey74");
        ((java.util.Map)injectedValue).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", aTrackedValue2);
        Object aTrackedValue3 = context.getValue("proxykey71");
        ((java.util.Map)injectedValue).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", aTrackedValue3);
        // This reads back the supplier stored a few steps earlier in this method. That putValue
        // has to come before this read, or this entry would not get the supplier.
        Object aTrackedValue4 = context.getValue("proxykey126");
        ((java.util.Map)injectedValue).put("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", aTrackedValue4);
        Object aTrackedValue5 = context.getValue("proxykey77");
        ((java.util.Map)injectedValue).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", aTrackedValue5);
        Object aTrackedValue6 = context.getValue("proxykey44");
        ((java.util.Map)injectedValue).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", aTrackedValue6);
        Object aTrackedValue7 = context.getValue("proxykey69");
        ((java.util.Map)injectedValue).put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", aTrackedValue7);
        // Unlike the other entries, this value comes from the context's raw command-line arguments
        // key, not from a proxykey.
        Object aTrackedValue8 = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        ((java.util.Map)injectedValue).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", aTrackedValue8);
        Object aTrackedValue9 = context.getValue("proxykey73");
        ((java.util.Map)injectedValue).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", aTrackedValue9);
        // This is the second supplier created above, so the same ordering rule applies as for
        // proxykey126.
        Object aTrackedValue10 = context.getValue("proxykey127");
        ((java.util.Map)injectedValue).put("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", aTrackedValue10);
        Object aTrackedValue11 = context.getValue("proxykey79");
        ((java.util.Map)injectedValue).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", aTrackedValue11);
        Object aTrackedValue12 = context.getValue("proxykey31");
        ((java.util.Map)injectedValue).put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", aTrackedValue12);
        // Slot 2 gets the same map reference, not a copy, so the recorder receives the fully
        // filled map.
        slots[2] = injectedValue;
        Object injectedValue1 = slots[2];
        ((io.quarkus.arc.runtime.ArcRecorder)aArcRecorder).initRuntimeSupplierBeans((java.util.Map)injectedValue1);
    }
}
