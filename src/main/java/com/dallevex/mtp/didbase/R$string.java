/*
 * Holds one mutable static int resource id; the private constructor blocks instantiation.
 */
package com.dallevex.mtp.didbase;

public final class R$string {
    public static int app_name = 0x7f13002d;

    private R$string() {
    }
}
