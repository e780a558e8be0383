/*
 * Logs the success or failure of a group registration for a channel. Separately, it re-reads a
 * trace level from the client's key-value config and passes it to NetConfig when the value
 * changes. The callbacks and the refresh method read the single wrapper field as different types,
 * so an instance can only serve the role that matches the object it was built with.
 */
package com.dallevex.lorvavel.wrapper;

import android.text.TextUtils;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.mtp.hyns.NetConfig;
import com.tencent.mars.xlog.Log;
import listener.ChannelCallback;
import vf.LiveCallback;

public final class GroupRegisterListener implements ChannelCallback {

     public final Object wrapper;

    public GroupRegisterListener(Object wrapper) {

        this.wrapper = wrapper;
    }

    @Override
    public void onRegisterSucceed(RegisterResult info) {
        // wrapper must be a LiveCallback here but a LorvaVelWrapper in refreshShortLinkTraceLevel,
        // or the cast throws.
        LiveCallback liveCallback = (LiveCallback) wrapper;
        final String groupId = info.groupId;

        try {
            // Logging goes through xlog's native library, and catching UnsatisfiedLinkError stops
            // a missing native library from aborting the callback.
            Log.d("LorvaVelWrapper", "onRegisterSucceed groupId = %s", groupId);
        } catch (UnsatisfiedLinkError e) {
        }

        if (liveCallback != null) {
            // "live:" is checked first, so ids starting with "slive:" fail that test and reach the
            // second branch.
            if (groupId.startsWith("live:")) {

            } else if (groupId.startsWith("slive:")) {

            }
        }
    }

    @Override
    public void onRegisterFailed(RegisterResult info) {
        LiveCallback liveCallback = (LiveCallback) wrapper;
        final String groupId = info.groupId;
        // The error is held as a plain Object and only used as a %s argument in the log.
        final Object result = info.error;
        try {
            Log.d("LorvaVelWrapper", "onRegisterFailed groupId = %s, error = %s", groupId, result);
        } catch (UnsatisfiedLinkError e) {
        }

        if (liveCallback != null) {
            if (groupId.startsWith("live:")) {

            } else if (groupId.startsWith("slive:")) {

            }
        }
    }

    public void refreshShortLinkTraceLevel() {
        final LorvaVelWrapper service = (LorvaVelWrapper) wrapper;
        // A missing or empty value leaves the level unchanged. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException to the caller.
        String valueForKey = LorvaVelClient.getInstance().getValueForKey("ShortLinkTraceLevel");
        if (!TextUtils.isEmpty(valueForKey)) {
            int newLevel = Integer.parseInt(valueForKey);
            // NetConfig is updated and the change logged only when the level differs: a stored 0
            // and a config value of "2" set both the wrapper and NetConfig to 2, while a second
            // call with "2" does nothing.
            if (service.shortLinkTraceLevel != newLevel) {
                try {
                    Log.i("LorvaVelWrapper", "shortLinkTraceLevel, old:%s, TraceLevel new: %s", service.shortLinkTraceLevel, newLevel);
                } catch (UnsatisfiedLinkError e) {
                }
                service.shortLinkTraceLevel = newLevel;
                NetConfig.getInstance().setTraceLevel(service.shortLinkTraceLevel);
            }
        }
    }
}
