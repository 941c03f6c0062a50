package app.transport.store;

import java.util.Objects;

public final class EventStoreConfigProvider implements inject.Provider {
    public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();

    @Override
    public Object get() {
        EventStoreConfig config = EventStoreConfig.a;
        // Throws NullPointerException if EventStoreConfig.a is null, so null is never injected.
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
