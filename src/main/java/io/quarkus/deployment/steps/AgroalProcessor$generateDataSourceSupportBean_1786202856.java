/*
 * Builds a DataSourceSupport object in place and gives it to an AgroalRecorder, storing the
 * recorder's result under "proxykey50". The object has one entry, for "<default>", with the
 * postgresql kind, its driver class and isDefault set to true. Its SSL and metrics flags are both
 * set to false.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean_1786202856 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        Object[] slots = new Object[7];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[5] = new DataSourceSupport();
        // The map is keyed by data source name, so it would need one put per data source. Putting
        // the same name twice would replace the earlier entry.
        slots[3] = new HashMap();
        slots[1] = new DataSourceSupport.Entry();
        ((DataSourceSupport.Entry)slots[1]).dataSourceName = "<default>";
        ((DataSourceSupport.Entry)slots[1]).resolvedDbKind = "postgresql";
        ((DataSourceSupport.Entry)slots[1]).resolvedDriverClass = "org.postgresql.Driver";
        ((DataSourceSupport.Entry)slots[1]).isDefault = true;
        // Copying a slot copies only the reference, so the map and the support object hold the
        // very instances configured above.
        slots[2] = slots[1];
        ((Map)slots[3]).put("<default>", slots[2]);
        slots[4] = slots[3];
        ((DataSourceSupport)slots[5]).disableSslSupport = false;
        ((DataSourceSupport)slots[5]).mpMetricsPresent = false;
        ((DataSourceSupport)slots[5]).entries = (Map)slots[4];
        slots[6] = slots[5];
        slots[0] = new AgroalRecorder();
        Object ret = slots[6];
        context.putValue("proxykey50", ((AgroalRecorder)slots[0]).dataSourceSupportSupplier((DataSourceSupport)ret));
    }
}
