/*
 * Holds a map from MultiClassKey to Glide LoadPath, a shared placeholder LoadPath built only from
 * Object classes, and an atomic slot for one key. No methods here read or write them.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

/**
 * Cache of load paths keyed by {@link ClassKey}.
 */
public class LoadPathCache {

    /** Placeholder load path built from {@code Object} classes. */
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new com.bumptech.glide.load.resource.transcode.UnitTranscoder<>(),
                                    null)),
                    null);

    /**
     * ArrayMap is not thread-safe, so threads sharing this map must coordinate access themselves.
     */
    public final androidx.collection.ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths = new androidx.collection.ArrayMap<>();

    /**
     * Starts null; get, set and compareAndSet on this slot are atomic across threads, separate
     * from any locking the map needs.
     */
    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();
}
