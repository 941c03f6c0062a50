package app.network;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks internet availability through a registered network callback and reports every change
 * to the listener.
 * */
@SuppressLint("MissingPermission")
public final class NetworkCallbackMonitor implements NetworkMonitor {

    /**
     * Public because the static dispatchConnectivity reaches the manager and listener through a
     * monitor argument.
     */
    public final ConnectivityManager connectivityManager;
    public final ConnectivityListener listener;
    public final ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Creates network-monitor through dependencies.
     *
     * @param connectivityManager The {@link ConnectivityManager} system service. This monitor would
     *                            ask it for the up-to-dated network status and listen for status
     *                            changes.
     * @param listener Interface to report the network status.
     *
     * */
    public NetworkCallbackMonitor(
            ConnectivityManager connectivityManager,
            ConnectivityListener listener
    ) {
        this.connectivityManager = connectivityManager;
        // The callback holds the outer monitor so each event can recompute connectivity across all
        // networks.
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                dispatchConnectivity(NetworkCallbackMonitor.this, network, true);
            }

            @Override
            public void onLost(Network network) {
                dispatchConnectivity(NetworkCallbackMonitor.this, network, false);
            }
        };
        // Set before the callback is registered below, because the system may deliver onAvailable
        // as soon as registration happens, and dispatch reads the listener.
        this.listener = listener;

        // Only networks that declare internet capability trigger the callback. It stays registered
        // until shutdown.
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                networkCallback
        );
    }

    /**
     * Recomputes overall connectivity instead of forwarding the single event. If Wi-Fi is lost
     * while a cellular network still has internet, the listener still receives true. The changed
     * network uses the event's flag rather than a capability query.
     */
    public static final void dispatchConnectivity(
            NetworkCallbackMonitor monitor,
            Network target,
            boolean isConnected
    ) {
        var hasInternet = false;
        for (var network : monitor.connectivityManager.getAllNetworks()) {
            // If the current `network` matches the `target`, use `isConnected`.
            // Otherwise, obtain and use its networking capability.
            if (
                    Intrinsics.areEqual(network, target) ?
                            isConnected : monitor.hasInternetCapability(network)
            ) {
                hasInternet = true;
                break;
            }
        }

        // Called on every event, even when the result equals the previous one.
        monitor.listener.onConnectivityChanged(hasInternet);
    }

    /**
     * Null capabilities, as for a network the manager no longer knows, count as no internet.
     */
    public final boolean hasInternetCapability(Network network) {
        var capabilities = connectivityManager.getNetworkCapabilities(network);

        return capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    public boolean isOnline() {
        // Queries the manager each time and never uses results from earlier callbacks.
        var isOnline = false;

        for (var network : connectivityManager.getAllNetworks()) {
            if (hasInternetCapability(network)) {
                isOnline = true;
                break;
            }
        }

        return isOnline;
    }

    @Override
    public void shutdown() {
        // No connectivity changes reach the listener after this.
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
