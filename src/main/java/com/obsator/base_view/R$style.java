/*
 * Holds Android style resource identifiers for two dialog themes.
 */
package com.obsator.base_view;

public final class R$style {

    public static int CustomDialogTheme = 2132017476;

    public static int DialogTranslucentNoTitle = 2132017485;

    private R$style() {
    }
}
