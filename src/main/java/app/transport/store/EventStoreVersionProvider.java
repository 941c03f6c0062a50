/*
 * Provider that always returns the boxed Integer 4 through its shared stateless INSTANCE.
 */
package app.transport.store;

import java.util.List;

public final class EventStoreVersionProvider implements javax.inject.Provider {
    public static final EventStoreVersionProvider INSTANCE = new EventStoreVersionProvider();

    @Override
    public Object get() {
        return 4;
    }
}
