package app.transport.store;

import com.google.auto.value.AutoValue;

import v4.TransportContext;
import v4.TransportEvent;

/**
 * AutoValue base type. PersistedEventValue supplies the null-checked value implementation.
 */
@AutoValue
public abstract class PersistedEvent {
    public abstract TransportEvent a();

    public abstract long b();

    public abstract TransportContext c();
}
