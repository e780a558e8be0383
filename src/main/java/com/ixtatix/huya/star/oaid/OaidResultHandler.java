/*
 * Handles a result callback by saving the oaid in the owner's store, timing the retrieval when an
 * oaid arrived, and passing a status code to the optional listener.
 */
package com.ixtatix.huya.star.oaid;

import android.os.SystemClock;

import com.ixtatix.huya.star.log.StarLogger;

import com.ixtatix.huya.star.listener.StarResultListener;

public class OaidResultHandler implements StarResultListener {
    public final OaidOwner owner;
    public final OaidListener listener;

    public OaidResultHandler(OaidOwner own, OaidListener listener) {
        this.owner = own;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean hasError, String message, String oaid) {
        // The save runs before any check, so a null or empty oaid is handed to the store as well.
        OaidOwner.store(owner).save(oaid);

        boolean hasOaid = null != oaid && !oaid.isEmpty();
        if (hasOaid) {
            owner.useTime = SystemClock.elapsedRealtime() - OaidOwner.startTime(owner);
            StarLogger.info("oaid use time: %d", owner.useTime);
        }

        if (null != this.listener) {
            //获取到 oaid 时为 0，否则为 1
            this.listener.onResult(hasOaid ? 0 : 1);
        }

    }
}
