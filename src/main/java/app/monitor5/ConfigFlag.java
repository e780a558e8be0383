package app.monitor5;

import android.webkit.WebViewClient;

import ads.bridge.HookedRequest;
import ads.bridge.RequestHolder;
import ads.bridge.ResultFilter;

/**
 * One class stands in for many callback interfaces. The program builds kind 19 (WebClientFactory:
 * picks the WebView field typed WebViewClient) and 21 (AppStateTracker.sessionClock, which nothing
 * reads); the other roles are set aside in ConfigFlagRoles.
 * Kind 27 is the NS download manager's config (AppBootstrap.initNetService hands it to
 * DownloadManager2.init, which only checks it is set).
 */
public final class ConfigFlag implements ResultFilter {
    public final int kind;

    public ConfigFlag(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean matches(RequestHolder kg) {
        // Uses equals, so only a field declared exactly as WebViewClient matches; a field typed as
        // a subclass is not skipped.
        return WebViewClient.class.equals(((HookedRequest) kg).field.getType());
    }

}
