// Stand-in for the Vungle ads SDK's config manager (not served): tasks.ConfigTask runs its two
// config jobs (downloader first or settings first); the ad network fetches its own config, so
// here they do nothing.
package com.vungle.ads.internal;

import com.vungle.ads.internal.downloader.t;

import java.util.Map;

public final class ConfigManager {
    private ConfigManager() {
    }

    public static void a(t downloader, Map settings) {
    }

    public static void a(Map settings, t downloader) {
    }
}
