/*
 * Closeable contract whose methods take and return TransportContext values, EventInternal events
 * and PersistedEvent records; callers should close an implementation when finished, since it
 * extends Closeable.
 */
package app.transport.store;

import java.io.Closeable;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore extends Closeable {

    void I0(Iterable<PersistedEvent> events);

    void G0(TransportContext transportContext, long value);

    boolean v0(TransportContext transportContext);

    void s(Iterable<PersistedEvent> events);

    Iterable<TransportContext> N();

    PersistedEvent D0(TransportContext transportContext, EventInternal event);

    Iterable<PersistedEvent> T(TransportContext transportContext);

    long F0(TransportContext transportContext);

    int r();
}
