package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Stand-in for the loader's config spec; night-config's ConfigSpec holds the ranges and defaults.
 */
public class ForgeConfigSpec
{
    private final ConfigSpec spec = new ConfigSpec();
    private Config config;

    /**
     * Corrects missing or out-of-range values to their defaults; get() serves from the config then.
     */
    public void setConfig(Config config)
    {
        // Forge also saves a corrected file config back to disk, while here the correction stays
        // in memory.
        spec.correct(config);
        this.config = config;
    }

    public static class Builder
    {
        private final ForgeConfigSpec built = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder comment(String comment)
        {
            // Comments are not kept.
            return this;
        }

        public Builder push(String name)
        {
            path.add(name);
            return this;
        }

        public Builder pop()
        {
            path.remove(path.size() - 1);
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max)
        {
            // A whole number in the file counts too.
            return define(new DoubleValue(), name, defaultValue, o -> o instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max);
        }

        public BooleanValue define(String name, boolean defaultValue)
        {
            return define(new BooleanValue(), name, defaultValue, o -> o instanceof Boolean);
        }

        private <T, V extends ConfigValue<T>> V define(V value, String name, T defaultValue, Predicate<Object> valid)
        {
            value.owner = built;
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.defaultValue = defaultValue;
            built.spec.define(value.path, defaultValue, valid);
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer)
        {
            return Pair.of(consumer.apply(this), built);
        }
    }

    public static class ConfigValue<T>
    {
        ForgeConfigSpec owner;
        List<String> path;
        T defaultValue;

        @SuppressWarnings("unchecked")
        public T get()
        {
            // Forge caches the value after the first read, while here each call reads the config
            // again.
            Object value = owner.config == null ? defaultValue : owner.config.get(path);
            // Numbers are only doubles here.
            return (T) (value instanceof Number number ? number.doubleValue() : value);
        }
    }

    public static class DoubleValue extends ConfigValue<Double>
    {
    }

    public static class BooleanValue extends ConfigValue<Boolean>
    {
    }
}
