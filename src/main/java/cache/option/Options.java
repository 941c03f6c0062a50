package cache.option;

import collection.IndexedHashMap;

import java.security.MessageDigest;

import maps.HashCachingMap;

/**
 * Contains a set of {@link Option}s and their values.
 */
public final class Options implements Key {
    public final IndexedHashMap<Option<?>, Object> values = new HashCachingMap<>();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Each entry feeds the digest its key bytes and value in the map's index order.
        for (int i = 0; i < values.size; i++) {
            Option key = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater updater = key.cacheKeyUpdater;
            // The option's key bytes are computed once and cached on the option
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(Key.CHARSET);
            }

            //noinspection unchecked
            updater.update(key.keyBytes, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // The index check separates a stored null from an absent option. A stored null returns
        // null, and an absent option returns its default.
        return values.indexOfKey(option) >= 0 ? (T) values.getOrDefault(option, null) : option.defaultValue;
    }

    public void putAll(Options other) {
        values.putAllFrom(other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Equality and hash depend only on the stored option values.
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
