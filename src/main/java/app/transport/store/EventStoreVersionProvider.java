package app.transport.store;

import java.util.List;

public final class EventStoreVersionProvider implements inject.Provider {
    public static final EventStoreVersionProvider INSTANCE = new EventStoreVersionProvider();

    @Override
    public Object get() {
        List<EventStoreSchema.Migration> migrations = EventStoreSchema.migrations;
        // Always supplies the constant 4 as an Integer.
        return 4;
    }
}
