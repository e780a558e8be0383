package com.ixtatix.huya.star.oaid;

import android.os.SystemClock;

/**
 * One OAID fetch of the star SDK: when it started (the monotonic clock), how long it took once an
 * OAID arrived (useTime, OaidResultHandler), and the OAID it got, which it keeps (store/save).
 */
public final class OaidOwner {
    public final long startTime = SystemClock.elapsedRealtime();
    public long useTime;
    public volatile String oaid;

    /** Where the fetch keeps its OAID: the owner itself. */
    public static OaidOwner store(OaidOwner owner) {
        return owner;
    }

    public static long startTime(OaidOwner owner) {
        return owner.startTime;
    }

    /** Keeps oaid (null or empty too) as the fetch's result. */
    public void save(String oaid) {
        this.oaid = oaid;
    }
}
