/*
 * Implements the time sync API over a TimeSyncClient and the static StnLogic time functions.
 * Offset and epoch reads go straight to StnLogic, while adding and removing listeners edits the
 * client's observers collection while holding the client's monitor. The timeSync field is public
 * and must be assigned before use; each method dereferences it first, so a missing client fails
 * with a NullPointerException before any time is read.
 */
package app.booster.core;

import com.dallevex.mtp.hyns.api.NSTimeSyncApi;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.Log;

import java.util.Locale;

import strings.StringUtils;

import app.lorvavel.TimeSyncClient;

import lorvavel.transport.CallFactory;

public final class TimeSyncApiImpl implements NSTimeSyncApi {
    public TimeSyncClient timeSync;

    @Override
    public final long getCurrentMaxOffset() {
        TimeSyncClient longLinkTimeSyncClient = this.timeSync;
        // getClass() serves only as a null check on the client; the offset itself comes from
        // StnLogic.
        longLinkTimeSyncClient.getClass();
        long currentMaxOffset = StnLogic.getCurrentMaxOffset();
        String g = StringUtils.concat(currentMaxOffset, "getCurrentMaxOffset=");
        try {
            // Logging errors from a missing native library are swallowed so that the offset is
            // still returned.
            Log.d("HyTimeSyncClient 对时", g);
        } catch (UnsatisfiedLinkError e) {
        }
        return currentMaxOffset;
    }

    @Override
    public final long getEpochTime() {
        TimeSyncClient longLinkTimeSyncClient = this.timeSync;
        longLinkTimeSyncClient.getClass();
        return StnLogic.getEpochTime();
    }

    @Override
    public final boolean addTimeAdjustListener(CallFactory callFactory) {
        TimeSyncClient longLinkTimeSyncClient = this.timeSync;
        synchronized (longLinkTimeSyncClient) {
            try {
                Log.d("HyTimeSyncClient 对时", "start add adjust listener");
            } catch (UnsatisfiedLinkError e) {
            }
            // When the collection reports no change, for example a duplicate in a set, add returns
            // false and no success log is written.
            boolean add = longLinkTimeSyncClient.observers.add(callFactory);
            if (add) {
                try {
                    Log.i("HyTimeSyncClient 对时", "add listener success");
                } catch (UnsatisfiedLinkError e2) {
                }
                // The epoch time read after a successful add is discarded.
                StnLogic.getEpochTime();
            }
            return add;
        }
    }

    @Override
    public final boolean removeTimeAdjustListener(CallFactory callFactory) {
        TimeSyncClient longLinkTimeSyncClient = this.timeSync;
        synchronized (longLinkTimeSyncClient) {
            try {
                Log.d("HyTimeSyncClient 对时", "start remove adjust listener");
            } catch (UnsatisfiedLinkError e) {
            }
            // Removes the observer that addTimeAdjustListener stored for the same caller.
            return longLinkTimeSyncClient.observers.remove(callFactory);
        }
    }

    @Override
    public final String getFormattedTime(Locale locale) {
        TimeSyncClient longLinkTimeSyncClient = this.timeSync;
        longLinkTimeSyncClient.getClass();
        try {
            Log.d("HyTimeSyncClient 对时", "start get format time");
        } catch (UnsatisfiedLinkError e) {
        }
        // A null locale falls back to Locale.SIMPLIFIED_CHINESE; both branches format the current
        // epoch time.
        return locale == null ? TimeSyncClient.formatTime(StnLogic.getEpochTime(), Locale.SIMPLIFIED_CHINESE) : TimeSyncClient.formatTime(StnLogic.getEpochTime(), locale);
    }
}
