/*
 * Reads a network adapter descriptor from a JSON file in the app's bm_networks asset folder. Each
 * descriptor that reads successfully is cached in a shared concurrent map keyed by network name.
 */
package io.bidmachine;

import android.content.res.AssetManager;
import android.text.TextUtils;

import io.bidmachine.core.Logger;
import io.bidmachine.core.Utils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public abstract class NetworkConfigLoader {

    public static final ConcurrentHashMap loadedNetworks = new ConcurrentHashMap<>();

    public static NetworkConfigDescriptor loadNetworkConfig(AssetManager assetManager, String fileName) {
        NetworkConfigDescriptor descriptor = null;
        try {
            if (!TextUtils.isEmpty(fileName)) {
                String content = null;
                // A missing or unreadable asset is only logged; content stays null, so the method
                // returns null.
                try {
                    content = Utils.streamToString(assetManager.open("bm_networks/" + fileName));
                } catch (Throwable throwable) {
                    Logger.w(throwable);
                }
                if (!TextUtils.isEmpty(content)) {
                    // Malformed JSON throws here and is swallowed by the outer catch, again giving
                    // null.
                    JSONObject json = new JSONObject(content);
                    String name = json.optString("name");
                    String version = json.optString("version");
                    String classpath = json.optString("classpath");
                    String sdkVersion = json.optString("sdk_version");
                    // All four fields must be non-empty; if any is absent, no descriptor is made
                    // and nothing is cached.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(version) &&
                        !TextUtils.isEmpty(classpath) && !TextUtils.isEmpty(sdkVersion)) {
                        descriptor = new NetworkConfigDescriptor(name, version, classpath, sdkVersion);
                    }
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        // A later file with the same name replaces the earlier entry in the map.
        if (descriptor != null) {
            loadedNetworks.put(descriptor.name, descriptor);
        }
        return descriptor;
    }
}
