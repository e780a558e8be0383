package com.dallevex.mtp.hyns;

/**
 * Holds the one MtpMarsTransporter response dispatcher (d_2).
 */
public final class c_2 {
    public static final d_2 a = new d_2();

    private c_2() {
    }
}
