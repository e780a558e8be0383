/*
 * Returns the host's asset view stored under code, cast to View.
 */
package app.dispatch4;

import android.view.View;

import yads.hk_2;

abstract public class AssetViewLocator {
    public static View findAssetView(hk_2 host, String code) {
        return (View) host.getAssetViews().get(code);
    }
}
