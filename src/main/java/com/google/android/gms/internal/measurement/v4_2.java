package com.google.android.gms.internal.measurement;

/**
 * A small result holder picked by kind. Kind 2: one answer of the open id provider
 * (deviceid.TddiagConfigManager.readCursor): d the id value, b the provider's code, c the expiry
 * time in ms.
 */
public final class v4_2 {
    public final int a;
    public int b;
    public long c;
    public Object d;

    public v4_2(int kind) {
        this.a = kind;
    }
}
