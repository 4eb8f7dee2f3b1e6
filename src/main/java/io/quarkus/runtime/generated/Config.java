/*
 * Binds each public static config-root field from one SmallRyeConfig when the class initializes,
 * walking every root's fields by reflection. Paths come from the root and item annotations. Groups
 * recurse, maps take their keys from the property names found under their path, and other values
 * go through a converter chosen from the field type. Two passes are needed: the first records
 * every path that a group or value owns, so the second can keep those paths out of any map that
 * shares the prefix. The second pass replaces the roots the first one set.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.annotations.DefaultConverter;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.util.StringUtil;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * The application's config roots, one field each, filled from the config (application.properties,
 * system properties, environment) when this class loads.
 */
public final class Config {
    public static io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static io.quarkus.datasource.runtime.DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static io.quarkus.runtime.logging.LogConfig LogConfig;
    public static io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig;
    public static io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig DataSourcesReactiveRuntimeConfig;
    public static io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig DataSourcesReactivePostgreSQLConfig;
    public static io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
    public static io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig;
    public static io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
    public static io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;
    public static io.quarkus.flyway.runtime.FlywayBuildTimeConfig FlywayBuildTimeConfig;
    public static io.quarkus.flyway.runtime.FlywayRuntimeConfig FlywayRuntimeConfig;
    public static io.quarkus.oidc.runtime.OidcConfig OidcConfig;
    public static io.quarkus.runtime.TlsConfig TlsConfig;
    public static io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;

    /**
     * Built once and shared: value reads and converters in both passes use it.
     */
    private static final SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();
    /**
     * A snapshot of the property names at class load; only the binding pass scans it for map keys.
     */
    private static final List<String> propertyNames = new ArrayList<>();
    // Every path that a group or a value claims; a map never takes one of them as its key.
    private static final Set<String> claimed = new HashSet<>();

    static {
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        try {
            resolver.releaseConfig(resolver.getConfig());
        } catch (IllegalStateException ignored) {
            // nothing was cached
        }
        config.getPropertyNames().forEach(propertyNames::add);
        try {
            // The first pass only walks the paths to learn which are claimed; the second binds the values.
            for (int pass = 0; pass < 2; pass++) {
                for (Field root : Config.class.getFields()) {
                    Class<?> type = root.getType();
                    // Every public field's type must carry @ConfigRoot; otherwise getAnnotation
                    // returns null and loading fails.
                    String name = type.getAnnotation(ConfigRoot.class).name();
                    if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
                        // A root that keeps the default name loses its suffix and is hyphenated.
                        // ThreadPoolConfig becomes ThreadPool, and DataSourcesRuntimeConfig
                        // becomes DataSources, because RuntimeConfig matches at an earlier
                        // position than the shorter Config.
                        name = StringUtil.hyphenate(type.getSimpleName()
                                .replaceFirst("(RuntimeConfig|RunTimeConfig|BuildTimeConfig|Configuration|Config)$", ""));
                    }
                    // Pass 0 calls with bind false and pass 1 with bind true.
                    root.set(null, group(type, "quarkus." + name, pass == 1));
                }
            }
        } catch (ReflectiveOperationException e) {
            // Class initialization fails, so every later use of Config fails too.
            throw new ExceptionInInitializerError(e);
        }
    }

    private Config() {
    }

    /**
     * The body is empty; calling it forces the class to initialize and run the binding above.
     */
    public static void ensureInitialized() {
    }

    private static Object group(Class<?> type, String prefix, boolean bind) throws ReflectiveOperationException {
        // Root and group classes need a no-argument constructor; setAccessible allows a non-public
        // one.
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object group = constructor.newInstance();
        // The group's own path is claimed, so a map at a parent path never reads it as a key.
        claimed.add(prefix);
        // Fields of superclasses are bound too, up to Object.
        for (Class<?> declaring = type; declaring != Object.class; declaring = declaring.getSuperclass()) {
            for (Field field : declaring.getDeclaredFields()) {
                // Static and final fields are never bound.
                if (field.isSynthetic() || (field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0) {
                    continue;
                }
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                // A field without @ConfigItem is named like an item with the hyphenated default.
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                // PARENT puts the field at the group's own path, and ELEMENT_NAME keeps the field
                // name as written. Any other explicit name is used verbatim. The hyphenated
                // default turns a camel-case name such as clientId into client-id.
                String path = name.equals(ConfigItem.PARENT) ? prefix
                        : prefix + "." + (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(field.getName())
                                : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name);
                Object value = value(field.getGenericType(), path, field,
                        item == null ? ConfigItem.NO_DEFAULT : item.defaultValue(), bind);
                // In the first pass values come back null, so the field keeps its constructor-set
                // value until the second pass.
                if (value != null) {
                    field.setAccessible(true);
                    field.set(group, value);
                }
            }
        }
        return group;
    }

    private static Object value(Type type, String path, Field field, String defaultValue, boolean bind)
            throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        // Groups recurse before any converter is looked up.
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            return group(raw, path, bind);
        }
        if (raw == Map.class) {
            Map<String, Object> map = new HashMap<>();
            // In the first pass the scan list is empty, so maps come back empty and claim nothing.
            for (String propertyName : bind ? propertyNames : List.<String> of()) {
                if (propertyName.startsWith(path + ".")) {
                    String rest = propertyName.substring(path.length() + 1);
                    // A segment that starts with a quote runs to the closing quote, so dots inside
                    // it stay in the key. For example, with path P and property
                    // P."open.api".paths, rest is "open.api".paths, the segment is "open.api" with
                    // its quotes, and the key is open.api. Otherwise the segment ends at the first
                    // dot.
                    String segment = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1) : rest.split("\\.")[0];
                    String key = segment.replace("\"", "");
                    // A segment already claimed by a group or value is skipped, as is a key seen
                    // before. So P.username, when that path is claimed, never becomes a map key.
                    // P.a.x and P.a.y bind key a only once, with the value built from path P.a.
                    if (!claimed.contains(path + "." + segment) && !map.containsKey(key)) {
                        map.put(key, value(argument(type, 1), path + "." + segment, field, ConfigItem.NO_DEFAULT, bind));
                    }
                }
            }
            return map;
        }
        // Only scalar paths are claimed here; map paths are not.
        claimed.add(path);
        if (!bind) {
            return null;
        }
        String value = config.getRawValue(path);
        // The annotation default applies only when the property is absent.
        if (value == null && !defaultValue.equals(ConfigItem.NO_DEFAULT)) {
            value = defaultValue;
        }
        // An absent value with no default is converted from the empty string, and a List that
        // converts to null becomes an empty list.
        Object converted = converter(type, field).convert(value == null ? "" : value);
        return converted == null && raw == List.class ? new ArrayList<>() : converted;
    }

    private static Converter<?> converter(Type type, Field field) throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        if (raw == Optional.class) {
            // Optional and List wrap the converter for their element type, and the field is passed
            // along so a @ConvertWith on it applies to the element.
            return Converters.newOptionalConverter(converter(argument(type, 0), field));
        } else if (raw == List.class) {
            return Converters.newCollectionConverter(converter(argument(type, 0), field), ArrayList::new);
        } else if (raw == OptionalInt.class) {
            // The primitive optionals reuse the boxed converters.
            return Converters.newOptionalIntConverter(config.requireConverter(Integer.class));
        } else if (raw == OptionalLong.class) {
            return Converters.newOptionalLongConverter(config.requireConverter(Long.class));
        } else if (raw == OptionalDouble.class) {
            return Converters.newOptionalDoubleConverter(config.requireConverter(Double.class));
        } else if (field.isAnnotationPresent(ConvertWith.class)) {
            return field.getAnnotation(ConvertWith.class).value().getDeclaredConstructor().newInstance();
        } else if (raw.isEnum() && !field.isAnnotationPresent(DefaultConverter.class)) {
            return new HyphenateEnumConverter(raw);
        }
        return config.requireConverter(raw);
    }

    private static Type argument(Type type, int index) {
        // The caller must pass a parameterized type; index 0 is the element type, and index 1 is a
        // map's value type.
        return ((ParameterizedType) type).getActualTypeArguments()[index];
    }

    private static Class<?> raw(Type type) {
        // A plain class is its own raw type.
        return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }
}
