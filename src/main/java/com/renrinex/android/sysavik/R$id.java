/*
 * Static int constants read by field name; the private constructor blocks instances.
 */
package com.renrinex.android.sysavik;

public final class R$id {
    public static int progressBar = 2131363223;
    public static int toolbar = 2131363520;
    public static int webView = 2131363663;

    private R$id() {
    }
}
