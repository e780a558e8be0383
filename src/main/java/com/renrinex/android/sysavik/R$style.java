/*
 * A single static int constant read by field name; the private constructor blocks instances.
 */
package com.renrinex.android.sysavik;

public final class R$style {
    public static int Theme_PZTheme_NoActionBar = 2132018115;

    private R$style() {
    }
}
