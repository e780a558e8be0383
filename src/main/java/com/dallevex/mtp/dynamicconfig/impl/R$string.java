package com.dallevex.mtp.dynamicconfig.impl;

/**
 * The same id value as com.dallevex.mtp.didbase.R$string.app_name.
 */
public final class R$string {
    public static int app_name = 0x7f13002d;

    private R$string() {
    }
}
