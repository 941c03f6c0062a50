package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import key.ClassKey;

import load.DecodePath;
import load.LoadPath;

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
                                    new transcode.DefaultTranscoder<>(),
                                    null)),
                    null);

    /**
     * Each ClassKey maps to at most one load path.
     */
    public final collection.LookupMap<ClassKey, LoadPath<?, ?, ?>> loadPaths = new collection.LookupMap<>();

    /**
     * AtomicReference lets threads read or replace the current key without a lock.
     */
    public final AtomicReference<ClassKey> currentKey = new AtomicReference<>();
}
