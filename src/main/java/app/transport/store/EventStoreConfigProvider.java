/*
 * Provides the datatransport library's event-store configuration through javax.inject, and throws
 * NullPointerException if the factory yields null. INSTANCE is a shared stateless instance.
 */
package app.transport.store;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;

import java.util.Objects;

public final class EventStoreConfigProvider implements javax.inject.Provider {
    public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();

    @Override
    public Object get() {
        Object config = EventStoreModule_StoreConfigFactory.storeConfig();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
