package app.transport.store;

import java.io.Closeable;

import v4.TransportContext;
import v4.TransportEvent;

/**
 * EventStore is Closeable, so callers release it with close() or try-with-resources. Events are
 * handled as PersistedEvent values keyed by TransportContext.
 */
public interface EventStore extends Closeable {

    void I0(Iterable<PersistedEvent> events);

    void G0(TransportContext transportContext, long value);

    boolean v0(TransportContext transportContext);

    void s(Iterable<PersistedEvent> events);

    Iterable<TransportContext> N();

    PersistedEvent D0(TransportContext transportContext, TransportEvent event);

    Iterable<PersistedEvent> T(TransportContext transportContext);

    long F0(TransportContext transportContext);

    int r();
}
