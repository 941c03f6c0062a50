/*
 * Immutable record of an event id, a transport context and an event. The constructor rejects null
 * context and event, so equals, hashCode and toString can dereference both without further checks.
 */
package app.transport.store;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEventValue extends PersistedEvent {
    public final long eventId;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEventValue(long eventId, TransportContext transportContext, EventInternal event) {
        this.eventId = eventId;
        // The context is checked before the event, so if both are null the message reports "Null
        // transportContext". The primitive eventId needs no check.
        if (transportContext != null) {
            this.transportContext = transportContext;
            if (event != null) {
                this.event = event;
                return;
            } else {
                throw new NullPointerException("Null event");
            }
        } else {
            throw new NullPointerException("Null transportContext");
        }
    }

    @Override
    public EventInternal a() {
        return this.event;
    }

    @Override
    public long b() {
        return this.eventId;
    }

    @Override
    public TransportContext c() {
        return this.transportContext;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent persisted_event = (PersistedEvent)obj;
        // True only when the id, the context and the event all match. The comparison goes through
        // the accessors, so any PersistedEvent subclass can compare equal.
        if(!(this.eventId != persisted_event.b()
           || !this.transportContext.equals(persisted_event.c())
           || !this.event.equals(persisted_event.a()))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long foo = this.eventId;
        // Folds the long id into an int by XORing its halves, then mixes in the context hash and
        // the event hash with the multiplier 1000003, in that order.
        int foo2 = (((((int) (foo ^ (foo >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003;
        return foo2 ^ this.event.hashCode();
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }

}
