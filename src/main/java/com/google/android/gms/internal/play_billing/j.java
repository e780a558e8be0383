package com.google.android.gms.internal.play_billing;

import com.obsator.booster.ServiceGameInfo;
import com.obsator.booster.Zone;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import tasks.AccessPolicy;
import java.util.LinkedHashMap;

/**
 * Game entries the program makes itself rather than from the game list.
 */
public final class j {
    private j() {
    }

    /**
     * The entry of an installed package the program has no game data for (the host app, whose
     * manager BoosterSessions.ensureSdkInitializedForApplicationHost creates to set the SDK up): its
     * package name, with no id, names, zones or tools, on an empty node.
     */
    public static ServiceGameInfo h(String packageName) {
        return new ServiceGameInfo("", new LinkedHashMap<>(), new LinkedHashMap<>(), "", new ArrayList<>(),
                new ArrayList<>(), new LinkedHashMap<>(), 0, new LinkedHashMap<>(), "", null, packageName, "",
                new ArrayList<>(), "", "", "", new ArrayList<>(), new Zone("", ""), 0, new LinkedHashMap<>());
    }

    /**
     * Whether the pay page at {@code url} keeps DOM storage (PayWebViewActivity,
     * PayWebViewHalfScreenActivity): only a page on the payment SDK's own domains
     * (AccessPolicy.cookieDomains, the pages that also get the client's identity cookies).
     */
    public static boolean c(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return false;
        }
        return AccessPolicy.INSTANCE.getCookieDomains().contains(AccessPolicy.INSTANCE.registrableDomain(httpUrl.host()));
    }

    /**
     * Closes the SUD module loading page once the module is installed and the launch has been handed
     * to the game runtime, or has ended without one (ModuleInstallAction kind 0). A failed install
     * does not come here: that page stays open on its failure state so the user can retry. With no
     * page up, the download session is simply marked over, so a page that is still starting finishes
     * itself in onCreate.
     */
    public static void k() {
        com.obsator.minigame.dfm.SudModuleLoadingActivity activity = com.obsator.minigame.dfm.SudModuleLoadingActivity.instance;
        if (activity == null) {
            com.obsator.minigame.dfm.SudModuleLoadingActivity.Companion.setDownloadActive(false);
            return;
        }
        // LoadingTask's default mode dismisses the page on its UI thread.
        activity.runOnUiThread(new app.minigame.loading.LoadingTask(activity, 3));
    }
}
