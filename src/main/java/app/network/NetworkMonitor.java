package app.network;

/**
 * Monitors the networking state of the device.
 * */
public interface NetworkMonitor {

    /**
     * The interface to wrap the networking-connectivity callback. Implement this interface to get
     * connectivity.
     */
    interface ConnectivityListener {

        /**
         * When the network connection state changed.
         *
         * @param isConnected The network is connected and available.
         */
        void onConnectivityChanged(boolean isConnected);
    }

    /**
     * Synchronously returns true if the device is currently online.
     *
     * The result of this method is only valid from the time it is called; the status may change
     * at any later time.
     * */
    boolean isOnline();

    /**
     * Do the additional release tasks which are optional. Any implementer should at least do
     * nothing to follow this contract.
     */
    void shutdown();

    /**
     * Constant state value, initialized to 0.
     */
    int DEFAULT_STATE = initialState();

    /**
     * Returns the initial value of {@code DEFAULT_STATE}.
     */
    static int initialState() {
        // Always returns 0. DEFAULT_STATE is set through a method call, so it is not a
        // compile-time constant and is not inlined into callers.
        return 0;
    }
}
