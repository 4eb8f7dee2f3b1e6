/*
 * Builds the Swagger UI request handler at startup. It takes the Swagger UI runtime configuration
 * and asks a new SwaggerUiRecorder for a handler that serves the META-INF/swagger-ui-files
 * resources under /swagger-ui. The handler is stored in the startup context under proxykey36,
 * where later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupTask;

public class SwaggerUiProcessor$registerSwaggerUiHandler_600112816 implements StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        // Slot 0 holds the recorder and slot 1 the configuration.
        Object[] slots = new Object[2];
        deploy_0(context, slots);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.SwaggerUiRuntimeConfig;
        slots[0] = new io.quarkus.swaggerui.runtime.SwaggerUiRecorder();
        Object aSwaggerUiRuntimeConfig = slots[1];
        context.putValue("proxykey36", ((io.quarkus.swaggerui.runtime.SwaggerUiRecorder)slots[0]).handler("META-INF/swagger-ui-files", "/swagger-ui", (io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig)aSwaggerUiRuntimeConfig));
    }
}
