/*
 * Runnable that runs one of five jobs over four loosely typed fields, chosen by type. Kind 0
 * forwards a metric to AnalyticsClient.b. Kind 1 fails a timed-out mini-game launch and reports it
 * to a callback. Kind 2 inserts an ANR timestamp row, and kind 3 removes one SDK from an ANR row's
 * pending list inside a transaction. Every other kind does the same removal for a crash row
 * without a transaction. run casts target and argument per kind, so the type a constructor stores
 * must match the objects it is given.
 */
package tasks;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult;
import com.varbto.utils.anr.LoggingAnrRecorder;
import com.varbto.utils.crash.LoggingCrashRecorder;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.s;

import app.report.LaunchAttempt;
import app.report.MiniGameTracker;

import app.launch.SwitchLambda;

import java.util.ArrayList;

import app.minigame.MiniGameRuntime;

import app.callbacks2.DelegatingListener;

import db.AnrTimestampDbHelper;
import db.CrashTimestampDbHelper;

import debug.DebugConfig;

public final class TimestampTask implements Runnable {
    /**
     * Receiver of the job, cast in run to the metric type, tracker or database helper that the
     * kind expects.
     */
    public final Object target;
    /**
     * Metric value, launch generation or row timestamp, depending on kind.
     */
    public final long value;
    /**
     * Metric text, mini-game app id, pending SDK list to insert, or the one SDK name to strike
     * from a row.
     */
    public final String text;
    /**
     * Extra object, cast in run to the metric argument, result callback, source string or
     * listener.
     */
    public final Object argument;
    public final int type;
    public TimestampTask(Sdk.SDKMetric.SDKMetricType metricType, long value, s argument, String text) {

        type = 0;
        this.target = metricType;
        this.value = value;
        this.argument = argument;
        this.text = text;
    }
    @Override
    public final void run() {
        switch(this.type){
            case 0:
                com.vungle.ads.internal.AnalyticsClient.b(((Sdk.SDKMetric.SDKMetricType)this.target), this.value, ((s)this.argument), this.text);
                return;
            case 1:
                MiniGameTracker tracker = (MiniGameTracker) this.target;
                SwitchLambda onResult = (SwitchLambda) this.argument;
                // Each of the three launch stages is finished with the timeout reason only if
                // getStage returns it; after that the tracker itself is finished as failed.
                LaunchAttempt authCodeAttempt = tracker.getStage("AuthCode");
                if (authCodeAttempt != null) {
                    authCodeAttempt.finish("CLIENT_LAUNCH_TIMEOUT", null, java.util.Collections.emptyMap(), false);
                }
                LaunchAttempt authAttempt = tracker.getStage("Auth");
                if (authAttempt != null) {
                    authAttempt.finish("CLIENT_LAUNCH_TIMEOUT", null, java.util.Collections.emptyMap(), false);
                }
                LaunchAttempt launchAttempt = tracker.getStage("Launch");
                if (launchAttempt != null) {
                    launchAttempt.finish("CLIENT_LAUNCH_TIMEOUT", null, java.util.Collections.emptyMap(), false);
                }

                tracker.finish(false, "CLIENT_LAUNCH_TIMEOUT", null, java.util.Collections.emptyMap());


                MiniGameRuntime.log.logRaw(5, "shortcut launch timed out: appId=" + this.text + " generation=" + this.value);
                // The callback gets a result carrying the app id, code -1 and a timeout message.
                onResult.invoke(new LaunchGameResult(this.text, -1, "Mini game launch timed out"));


                return;
            case 2:
                AnrTimestampDbHelper anrHelper = (AnrTimestampDbHelper) this.target;
                long insertTimestamp = this.value;
                String pendingSdks = this.text;
                String source = (String) this.argument;
                // getClass on the helper throws NullPointerException for a null helper before the
                // try, so that failure leaves run instead of being logged.
                anrHelper.getClass();
                try {
                    // Opening the database and inserting are both inside the try, so any failure
                    // is swallowed and only logged when DebugConfig.loggingEnabled is set.
                    SQLiteDatabase database = anrHelper.getWritableDatabase();
                    ContentValues insertValues = new ContentValues();
                    insertValues.put("timestamp", Long.valueOf(insertTimestamp));
                    insertValues.put("pending_sdks", pendingSdks);
                    insertValues.put("source", source);
                    database.insert("anr_timestamps", null, insertValues);
                } catch (Throwable insertError) {
                    boolean loggingEnabled = DebugConfig.loggingEnabled;
                    if (loggingEnabled) {
                        Log.e("AnrTimestampDbHelper", "insertTimestamp failed", insertError);
                    }
                }
                return;
            case 3:
                AnrTimestampDbHelper anrDbHelper = (AnrTimestampDbHelper) this.target;
                long anrTimestamp = this.value;
                String sentSdk = this.text;
                DelegatingListener anrListener = (DelegatingListener) this.argument;
                anrDbHelper.getClass();
                try {
                    SQLiteDatabase anrDatabase = anrDbHelper.getWritableDatabase();
                    // The read and the rewrite of the pending list run in one transaction and
                    // commit together.
                    anrDatabase.beginTransaction();
                    try {
                        // Only the first row with this timestamp is read, but the update below
                        // writes the filtered list to every row with that timestamp.
                        Cursor cursor = anrDatabase.rawQuery("SELECT pending_sdks FROM anr_timestamps WHERE timestamp=?", new String[]{String.valueOf(anrTimestamp)});
                        String pendingList = null;
                        try {
                            if (cursor.moveToFirst()) {
                                pendingList = cursor.getString(0);
                            }
                        } catch (Throwable readError) {
                            // On a read failure the cursor is closed, any close error is attached
                            // as suppressed, and the original error is rethrown to end the
                            // transaction.
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Throwable closeError) {
                                    readError.addSuppressed(closeError);
                                }
                            }
                            throw readError;
                        }
                        cursor.close();
                        // No matching row, or a list that is already empty, commits without
                        // writing and without calling the listener.
                        if (pendingList == null || pendingList.isEmpty()) {
                            anrDatabase.setTransactionSuccessful();
                        } else {
                            ArrayList remainingSdks = new ArrayList();
                            // Every entry equal to the sent SDK is dropped, duplicates included:
                            // pending "a,b,a" with sentSdk "a" leaves "b", while pending "a"
                            // leaves an empty string and triggers the listener.
                            for (String sdk : pendingList.split(",")) {
                                if (!sdk.equals(sentSdk)) {
                                    remainingSdks.add(sdk);
                                }
                            }
                            ContentValues updateValues = new ContentValues();
                            updateValues.put("pending_sdks", TextUtils.join(",", remainingSdks));
                            anrDatabase.update("anr_timestamps", updateValues, "timestamp=?", new String[]{String.valueOf(anrTimestamp)});
                            // Marked successful before the listener runs; listener errors are
                            // caught on their own, so they never undo the update.
                            anrDatabase.setTransactionSuccessful();
                            // The listener fires only when this call empties the list, and a null
                            // listener is skipped.
                            if (remainingSdks.isEmpty() && anrListener != null) {
                                try {
                                    ((LoggingAnrRecorder) anrListener.delegate).a(anrTimestamp);
                                } catch (Throwable callbackError) {
                                    boolean loggingEnabled = DebugConfig.loggingEnabled;
                                    if (loggingEnabled) {
                                        Log.e("AnrTimestampDbHelper", "onDelete callback failed", callbackError);
                                    }
                                }
                            }
                        }
                    } catch (Throwable transactionError) {
                        // Ending without a success mark rolls back the update before the error
                        // goes to the outer handler.
                        anrDatabase.endTransaction();
                        throw transactionError;
                    }
                    anrDatabase.endTransaction();
                } catch (Throwable markError) {
                    boolean loggingEnabled = DebugConfig.loggingEnabled;
                    if (loggingEnabled) {
                        Log.e("AnrTimestampDbHelper", "markAsSent failed", markError);
                    }
                }
                return;
            default:
                // Any other kind handles a crash row; it reads through getPendingSdks and then
                // updates outside any transaction.
                CrashTimestampDbHelper crashHelper = (CrashTimestampDbHelper) this.target;
                long crashTimestamp = this.value;
                String crashSdk = this.text;
                DelegatingListener crashListener = (DelegatingListener) this.argument;
                crashHelper.getClass();
                try {
                    String pendingCrashSdks = crashHelper.getPendingSdks(crashTimestamp);
                    // A missing row or an empty list leaves the table untouched and skips the
                    // listener.
                    if (pendingCrashSdks != null) {
                        if (!pendingCrashSdks.isEmpty()) {
                            ArrayList remainingCrashSdks = new ArrayList();
                            // Same filtering as the ANR branch: pending "x,y" with crashSdk "y" is
                            // stored as "x".
                            for (String sdk : pendingCrashSdks.split(",")) {
                                if (!sdk.equals(crashSdk)) {
                                    remainingCrashSdks.add(sdk);
                                }
                            }
                            SQLiteDatabase crashDatabase = crashHelper.getWritableDatabase();
                            ContentValues crashValues = new ContentValues();
                            crashValues.put("pending_sdks", TextUtils.join(",", remainingCrashSdks));
                            crashDatabase.update("crash_timestamps", crashValues, "timestamp=?", new String[]{String.valueOf(crashTimestamp)});
                            // Only an emptied list calls the listener; a null listener throws
                            // inside this try and is only logged, so the update stays.
                            if (remainingCrashSdks.isEmpty()) {
                                try {
                                    ((LoggingCrashRecorder) crashListener.delegate).a(crashTimestamp);
                                } catch (Throwable callbackError) {
                                    boolean loggingEnabled = DebugConfig.loggingEnabled;
                                    if (loggingEnabled) {
                                        Log.e("CrashTimestampDbHelper", "onDelete callback failed", callbackError);
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable markError) {
                    boolean loggingEnabled = DebugConfig.loggingEnabled;
                    if (loggingEnabled) {
                        Log.e("CrashTimestampDbHelper", "markAsSent failed", markError);
                    }
                }
                return;
        }
    }
    /**
     * Fixes kind 1. The app id is kept in text for the log line and the result, and the generation
     * is kept in value for the log line.
     */
    public TimestampTask(MiniGameTracker tracker, String str, long generation, SwitchLambda onResult) {
        type = 1;
        this.target = tracker;
        this.text = str;
        this.value = generation;
        this.argument = onResult;
    }
    /**
     * Shared constructor for the database kinds. Kind 2 needs an AnrTimestampDbHelper and a String
     * source, and kind 3 an AnrTimestampDbHelper and a DelegatingListener. Every value outside 0
     * to 3 needs a CrashTimestampDbHelper and a DelegatingListener.
     */
    public TimestampTask(SQLiteOpenHelper helper, long timestamp, String str, Object obj, int i) {
        this.type = i;
        this.target = helper;
        this.value = timestamp;
        this.text = str;
        this.argument = obj;
    }
}
