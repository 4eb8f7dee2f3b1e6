/*
 * Registers the synthetic beans that are set up during static init. It fills a map with four
 * values that earlier tasks stored in the startup context, keyed by bean identifier strings. It
 * then hands the map to a new ArcRecorder's initStaticSupplierBeans. Unlike the runtime variant,
 * it creates no suppliers of its own, so it writes nothing back to the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] slots = new Object[3];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // Slots 1 and 2 both refer to this one map. Slot 0 gets the recorder only after the map
        // has been filled.
        slots[1] = new java.util.HashMap();
        Object injectedValue = slots[1];
        // Each value is put into the map exactly as read from the context, with no type check.
        Object aTrackedValue = context.getValue("proxykey124");
        ((java.util.Map)injectedValue).put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", aTrackedValue);
        Object aTrackedValue1 = context.getValue("proxykey46");
        ((java.util.Map)injectedValue).put("io_quarkus_datasource_runtime_DataSourcesExcludedFromHealthChecks_97d170e1550eee4afc0af065b78cda302a97674c", aTrackedValue1);
        Object aTrackedValue2 = context.getValue("proxykey84");
        ((java.util.Map)injectedValue).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", aTrackedValue2);
        Object aTrackedValue3 = context.getValue("proxykey50");
        ((java.util.Map)injectedValue).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", aTrackedValue3);
        slots[2] = injectedValue;
        slots[0] = new io.quarkus.arc.runtime.ArcRecorder();
        Object injectedValue1 = slots[2];
        Object aArcRecorder = slots[0];
        ((io.quarkus.arc.runtime.ArcRecorder)aArcRecorder).initStaticSupplierBeans((java.util.Map)injectedValue1);
    }
}
