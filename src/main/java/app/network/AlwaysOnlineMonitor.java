package app.network;

/**
 * A networking monitor implementation which always reports the network is available.
 */
public final class AlwaysOnlineMonitor implements NetworkMonitor {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final AlwaysOnlineMonitor INSTANCE = new AlwaysOnlineMonitor();

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public void shutdown() {}
}
