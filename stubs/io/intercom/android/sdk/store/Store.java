// Stand-in for the Intercom SDK's io.intercom.android.sdk.store.Store, as far as the app's merged
// callback class (MainCallbacks) implements its Selector.
package io.intercom.android.sdk.store;

public class Store {
    public interface Selector {
        Object transform(Object state);
    }
}
