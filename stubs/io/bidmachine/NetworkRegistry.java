package io.bidmachine;

import android.content.Context;

/** Stand-in for the BidMachine SDK (the ad network registry: no mediation network exists here, so a registration registers nothing and tells its callback at once; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public final class NetworkRegistry {
    private NetworkRegistry() {
    }

    public static void register(Context context, String name, NetworkRegistryCallback callback) {
        notifyCallback(callback);
    }

    public static void notifyCallback(NetworkRegistryCallback callback) {
        if (callback != null) {
            callback.onRegistered();
        }
    }

    /** Registers a network that an init response names: no mediation network exists here. */
    public static void registerInitNetwork(android.content.Context context, io.bidmachine.protobuf.AdNetwork network) {
    }

    /** Registers and starts the SDK's built-in ad networks; none is bundled here, so none is registered. */
    public static void registerAndInitializeCoreNetworks(android.content.Context context) {
    }

    /** Registers the built-in ad networks: none is bundled here. */
    public static void registerCoreNetworks() {
    }

    /** Starts the registered networks in the background: none is registered. */
    public static void initializeNetworksAsync(android.content.Context context, Object callback) {
    }
}
