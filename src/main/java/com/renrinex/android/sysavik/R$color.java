/*
 * Static int constants read by field name; the private constructor blocks instances.
 */
package com.renrinex.android.sysavik;

public final class R$color {
    public static int transparent = 2131100921;
    public static int white = 2131100942;

    private R$color() {
    }
}
