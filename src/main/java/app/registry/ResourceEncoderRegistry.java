package app.registry;

import java.util.ArrayList;
import java.util.List;

import cache.option.EncoderSource;

/**
 * Registry of {@link EncoderSource} instances keyed by resource {@link Class}.
 */
public class ResourceEncoderRegistry {

    /**
     * getEncoder reads this list under the registry's monitor. Code that changes it should
     * synchronize on the same instance.
     */
    public final List<Entry<?>> entries = new ArrayList<>();

    /**
     * Returns the first registered {@link EncoderSource} whose resource class is assignable
     * from the requested {@code resourceClass}, or {@code null} if none match.
     *
     * @param resourceClass the resource type to find an encoder for
     * @param <Z>           the resource type parameter
     */
    public synchronized <Z> EncoderSource<Z> getEncoder(Class<Z> resourceClass) {
        // Entry order decides the winner. With Object registered first, every request gets that
        // encoder.
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            // Unchecked cast; the entry is only returned after the isAssignableFrom check.
            @SuppressWarnings("unchecked")
            Entry<Z> entryCast = (Entry<Z>) entry;
            // This matches supertypes of the request. A Number entry serves an Integer request,
            // but an Integer entry never serves Number.
            if (entryCast.dataClass.isAssignableFrom(resourceClass)) {
                return entryCast.encoder;
            }
        }
        // This is reached when the list is empty or no entry matches.
        return null;
    }

    public static final class Entry<T> {
        /** Resource type this entry represents. */
        public final Class<T> dataClass;
        /** Encoder associated with {@link #dataClass}. */
        public final EncoderSource<T> encoder;

        public Entry(Class<T> dataClass, EncoderSource<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
