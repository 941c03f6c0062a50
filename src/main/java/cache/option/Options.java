/*
 * Holds Glide option values in a map and serves as a disk cache Key. Each stored value is fed into
 * the digest through its own option. Equality and hash code follow the map contents.
 */
package cache.option;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * Contains a set of {@link Option}s and their values.
 */
public final class Options implements Key {
    public final SimpleArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option key = values.keyAt(i);
            Object value = values.valueAt(i);
            // The option's key bytes are computed once and cached on the option

            //noinspection unchecked
            key.update(value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // Falls back to the option's default only when the key is absent; a key stored with a null
        // value returns null, not the default.
        return values.indexOfKey(option) >= 0 ? (T) values.getOrDefault(option, null) : option.getDefaultValue();
    }

    public void putAll(Options other) {
        // Entries from other overwrite values here that share the same option key.
        values.putAll(other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values="
                + values
                + '}';
    }
}
