package com.google.android.gms.internal.ads;

import com.dallevex.mtp.dynamicconfig.DynamicConfig;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

/**
 * A task whose role is chosen by kind; a and b hold what that role works on. Kind 19 is
 * MtpMarsTransporter.init's: it adds the NS user-info bridge (b) to the dynamic config's (a)
 * listeners, on the config's handler thread. The kinds of the other callers (0, 14, 20: built as
 * hl0(kind, a, b)) are theirs to add.
 */
public final class hl0 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public hl0(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    public hl0(Object a, Object b, boolean flag, int kind) {
        this(kind, a, b);
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((DynamicConfig) a).addListener((NSUserInfoApi) b);
        }
    }
}
