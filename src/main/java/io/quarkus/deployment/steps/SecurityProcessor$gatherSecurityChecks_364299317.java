/*
 * Builds the security checks for the interceptors and registers each one against a class, method
 * and parameter types in a builder. rolesAllowed, permitAll, authenticated and denyAll are each
 * called twice, and the eight results go under "proxykey87" to "proxykey94". The builder from
 * newBuilder goes under "proxykey96". Eight addMethod calls each bind one stored check to one
 * method, and create is then called on the builder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        Object[] slots = new Object[11];
        this.deploy_0(context, slots);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        // Each rolesAllowed call gets its own one-element array instead of sharing one, so the two
        // checks share no array.
        String[] allowedRoles = new String[1];
        allowedRoles[0] = "";
        slots[1] = allowedRoles;
        slots[0] = new SecurityCheckRecorder();
        Object ret = slots[1];
        SecurityCheckRecorder recorder = (SecurityCheckRecorder)slots[0];
        context.putValue("proxykey87", recorder.rolesAllowed((String[])ret));
        String[] allowedRoles0 = new String[1];
        allowedRoles0[0] = "";
        slots[2] = allowedRoles0;
        Object ret8 = slots[2];
        context.putValue("proxykey88", recorder.rolesAllowed((String[])ret8));
        // Each check type is created twice, so the constructor entry and the intercept entry of
        // one interceptor get separate check objects.
        context.putValue("proxykey89", recorder.permitAll());
        context.putValue("proxykey90", recorder.permitAll());
        context.putValue("proxykey91", recorder.authenticated());
        context.putValue("proxykey92", recorder.authenticated());
        context.putValue("proxykey93", recorder.denyAll());
        context.putValue("proxykey94", recorder.denyAll());
        // Every later addMethod call and the final create read the builder back from "proxykey96",
        // so this put has to come first.
        context.putValue("proxykey96", recorder.newBuilder());
        String[] paramTypes = new String[1];
        paramTypes[0] = "javax.interceptor.InvocationContext";
        slots[3] = paramTypes;
        Object ret16 = context.getValue("proxykey96");
        Object ret17 = slots[3];
        Object ret18 = context.getValue("proxykey94");
        // For example, DenyAllInterceptor.intercept takes the check under "proxykey94", while its
        // "<init>" entry below takes "proxykey93". Each of the eight checks is used exactly once.
        recorder.addMethod((RuntimeValue)ret16, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", (String[])ret17, (SecurityCheck)ret18);
        // A zero-length type array marks an entry with no parameters. The same kind of array is
        // used for all four "<init>" constructor entries.
        slots[4] = new String[0];
        Object ret19 = context.getValue("proxykey96");
        Object ret20 = slots[4];
        Object ret21 = context.getValue("proxykey91");
        recorder.addMethod((RuntimeValue)ret19, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", (String[])ret20, (SecurityCheck)ret21);
        String[] paramTypes0 = new String[1];
        paramTypes0[0] = "javax.interceptor.InvocationContext";
        slots[5] = paramTypes0;
        Object ret24 = context.getValue("proxykey96");
        Object ret25 = slots[5];
        Object ret26 = context.getValue("proxykey90");
        recorder.addMethod((RuntimeValue)ret24, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", (String[])ret25, (SecurityCheck)ret26);
        String[] paramTypes1 = new String[1];
        paramTypes1[0] = "javax.interceptor.InvocationContext";
        slots[6] = paramTypes1;
        Object ret29 = context.getValue("proxykey96");
        Object ret30 = slots[6];
        Object ret31 = context.getValue("proxykey88");
        recorder.addMethod((RuntimeValue)ret29, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", (String[])ret30, (SecurityCheck)ret31);
        String[] paramTypes2 = new String[1];
        paramTypes2[0] = "javax.interceptor.InvocationContext";
        slots[7] = paramTypes2;
        Object ret34 = context.getValue("proxykey96");
        Object ret35 = slots[7];
        Object ret36 = context.getValue("proxykey92");
        recorder.addMethod((RuntimeValue)ret34, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", (String[])ret35, (SecurityCheck)ret36);
        slots[8] = new String[0];
        Object ret37 = context.getValue("proxykey96");
        Object ret38 = slots[8];
        Object ret39 = context.getValue("proxykey89");
        recorder.addMethod((RuntimeValue)ret37, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", (String[])ret38, (SecurityCheck)ret39);
        slots[9] = new String[0];
        Object ret40 = context.getValue("proxykey96");
        Object ret41 = slots[9];
        Object ret42 = context.getValue("proxykey87");
        recorder.addMethod((RuntimeValue)ret40, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", (String[])ret41, (SecurityCheck)ret42);
        slots[10] = new String[0];
        Object ret43 = context.getValue("proxykey96");
        Object ret44 = slots[10];
        Object ret45 = context.getValue("proxykey93");
        recorder.addMethod((RuntimeValue)ret43, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", (String[])ret44, (SecurityCheck)ret45);
        Object ret46 = context.getValue("proxykey96");
        // create comes after all eight addMethod calls, so every registration is on the builder
        // when it is finished.
        recorder.create((RuntimeValue)ret46);
    }
}
