/*
 * Provider that always returns one fixed string constant through its shared stateless INSTANCE.
 */
package app.transport.store;

public final class EventsPackageNameProvider implements javax.inject.Provider {
    public static final EventsPackageNameProvider INSTANCE = new EventsPackageNameProvider();

    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }
}
