/*
 * Pairs each data class with its DataEncoder in a plain list, without any lookup logic.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import cache.option.DataEncoder;

/**
 * Registry of data encoders keyed by data class.
 */
public class EncoderRegistry {

    /**
     * Unsynchronized ArrayList in insertion order; a class added twice is not rejected.
     */
    public final List<Entry<?>> entries = new ArrayList<>();

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final DataEncoder<T> encoder;

        public Entry(Class<T> dataClass, DataEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
