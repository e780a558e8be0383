/*
 * Builds NetworkConfig objects from JSON: parseNetworkConfig reads the network name, creates the
 * config through createNetwork and then attaches one mediation config per entry of the ad_units
 * array. createNetwork takes the network's descriptor from the loader's cache or from a
 * "<network>.bmnetwork" asset and creates its class by reflection through a Map constructor.
 * Lookup, reflection and parsing errors are caught and turned into a null result.
 */
package io.bidmachine;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.Logger;
import io.bidmachine.core.Utils;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Constructor;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class NetworkConfigParser {

    // Service keys removed from the params before they are passed to a network config
    public static final String[] requiredKeys = new String[] {
            "network",
            "format",
            "ad_units"
    };

    @Nullable
    public static NetworkConfig createNetwork(@NonNull Context context,
                                              @NonNull String network,
                                              @Nullable Map<String, String> extras) {
        NetworkConfigDescriptor networkConfigDescriptor = null;
        ConcurrentHashMap<String, NetworkConfigDescriptor> networks = NetworkConfigLoader.loadedNetworks;
        // A cached descriptor takes priority; only a cache miss reads the asset, and a read error
        // there is swallowed, so the method reaches the null check below.
        if (networks.containsKey(network)) {
            networkConfigDescriptor = networks.get(network);
        } else {
            try {
                AssetManager assets = context.getAssets();
                if (assets != null) {
                    networkConfigDescriptor = NetworkConfigLoader.loadNetworkConfig(assets, network + ".bmnetwork");
                }
            } catch (Exception ignored) {
            }
        }
        if (networkConfigDescriptor == null) {
            return null;
        }
        try {
            // The named class needs a public constructor that takes a single Map; a missing class
            // or constructor is caught below and gives null.
            Class<?> clazz = Class.forName(networkConfigDescriptor.className);
            Constructor<?> constructor = clazz.getConstructor(Map.class);
            // The caller's own map is edited, so its network, format and ad_units entries are gone
            // after this call; if remove throws, the error is ignored and the remaining keys stay.
            if (extras != null) {
                try {
                    for (String key : requiredKeys) {
                        extras.remove(key);
                    }
                } catch (Exception ignored) {
                }
            }
            return (NetworkConfig) constructor.newInstance(extras);
        } catch (Throwable t) {
            Logger.d(() -> "Can't load class " + network);
            Logger.w(t);
        }
        return null;
    }

    @Nullable
    public static NetworkConfig parseNetworkConfig(@Nullable Context context, @NonNull JSONObject networkJson) {
        if (context == null) {
            return null;
        }
        String networkName = null;
        try {
            String name = networkJson.getString("network");
            networkName = name;
            NetworkConfig network = createNetwork(context, name, Utils.toMap(networkJson));
            if (network == null) {
                return null;
            }
            JSONArray adUnits = networkJson.getJSONArray("ad_units");
            // A unit without a format string throws, and the catch below then returns null for the
            // whole network, while an unknown format only skips that unit: with three units whose
            // second format is unknown, two mediation configs are attached.
            for (int i = 0; i < adUnits.length(); i++) {
                JSONObject configJson = adUnits.getJSONObject(i);
                String formatString = configJson.getString("format");
                AdFormat format = AdFormat.byRemoteName(formatString);
                if (format == null) {
                    Logger.d(() -> "Unknown format for network " + name);
                    continue;
                }
                Map<String, String> map = Utils.toMap(configJson);
                if (map != null) {
                    try {
                        for (String key : requiredKeys) {
                            map.remove(key);
                        }
                    } catch (Exception ignored) {
                    }
                }
                network.withMediationConfig(format, map);
            }
            Logger.d(() -> "Network loaded: " + network);
            return network;
        } catch (Throwable t) {
            // The name is copied into a final local so the lambda can capture it; it stays null
            // when reading "network" itself failed.
            String failedNetworkName = networkName;
            Logger.d(() -> "Network parse problem - " + failedNetworkName);
            Logger.w(t);
        }
        return null;
    }

}
