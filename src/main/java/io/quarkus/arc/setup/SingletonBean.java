/*
 * Adapts a class and a supplier to the container's bean contract, with singleton scope. The
 * container reaches the instance through get, which defers to its singleton context. That context
 * calls create, and so the supplier, to make the one instance. It later calls destroy, which runs
 * the instance's public @PreDestroy methods and then releases the creational context.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Qualifiers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.PreDestroy;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * A {@code @Singleton} bean whose one instance a supplier makes; its types are its class, the
 * given types and Object.
 */
final class SingletonBean<T> implements InjectableBean<T> {
    private final Class<T> beanClass;
    private final Supplier<T> supplier;
    private final Set<Type> types = new HashSet<>();
    private final Set<Annotation> qualifiers;

    /**
     * The type set always holds the given types, the bean class and Object; the HashSet drops
     * repeats, so passing beanClass again changes nothing.
     */
    SingletonBean(Class<T> beanClass, Supplier<T> supplier, Set<Annotation> qualifiers, Type... types) {
        this.beanClass = beanClass;
        this.supplier = supplier;
        this.qualifiers = qualifiers;
        this.types.addAll(List.of(types));
        this.types.add(beanClass);
        this.types.add(Object.class);
    }

    /**
     * Without explicit qualifiers the bean gets the container's default qualifier set.
     */
    SingletonBean(Class<T> beanClass, Supplier<T> supplier, Type... types) {
        this(beanClass, supplier, Qualifiers.DEFAULT_QUALIFIERS, types);
    }

    @Override
    public String getIdentifier() {
        // The class name serves as the identifier, so it stays distinct only while each class is
        // registered once.
        return beanClass.getName();
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // Only the first request creates the instance; later requests get the one the singleton
        // context already holds.
        return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        return supplier.get();
    }

    @Override
    public void destroy(T instance, CreationalContext<T> creationalContext) {
        // getMethods lists the public methods of the runtime class, inherited ones included, so a
        // non-public @PreDestroy method is not called.
        for (Method method : instance.getClass().getMethods()) {
            if (method.isAnnotationPresent(PreDestroy.class)) {
                try {
                    method.invoke(instance);
                } catch (ReflectiveOperationException e) {
                    // An exception thrown by the method arrives wrapped in
                    // InvocationTargetException, which is a ReflectiveOperationException, so it is
                    // rethrown here too and the context is then not released.
                    throw new IllegalStateException("Destroying " + beanClass.getName() + " failed", e);
                }
            }
        }
        creationalContext.release();
    }
}
