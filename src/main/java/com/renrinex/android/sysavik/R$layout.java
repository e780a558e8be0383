/*
 * A single static int constant read by field name; the private constructor blocks instances.
 */
package com.renrinex.android.sysavik;

public final class R$layout {
    public static int pz_activity_webview = 2131558891;

    private R$layout() {
    }
}
