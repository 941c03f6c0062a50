/*
 * AutoValue abstract value type over an EventInternal, a long and a TransportContext;
 * PersistedEventValue is a concrete subclass.
 */
package app.transport.store;

import com.google.auto.value.AutoValue;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

@AutoValue
public abstract class PersistedEvent {
    public abstract EventInternal a();

    public abstract long b();

    public abstract TransportContext c();
}
