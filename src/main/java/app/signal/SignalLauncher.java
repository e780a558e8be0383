/*
 * Sets up GUID handling once and queries for a new GUID at a limited rate. init stores the context
 * and client, loads the stored GUID through GuidStore, saves it again with skipSync true, marks
 * the launcher initialized and calls queryGuid. saveGuid persists a valid, changed GUID,
 * dispatches a task when a client is set and, unless skipSync is set, requests a remote user info
 * update. Each log call ignores UnsatisfiedLinkError.
 */
package app.signal;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.core.SignalConfig;
import com.tencent.mars.xlog.Log;

import app.referrer.DispatchTask;

import java.util.concurrent.ConcurrentHashMap;

import app.base.GuidStore;
import signalcore.TaskExecutor;
import app.task3.TaskRunnable;

public final class SignalLauncher {
    public static SignalLauncher instance;
    public Context context;
    public boolean initialized = false;
    public LorvaVelClient client = null;
    /**
     * Epoch milliseconds of the last started query; 0 means no query has started yet, which
     * bypasses the rate limit.
     */
    public long lastQueryTime = 0;
    public String clientIp = "";
    /**
     * 15 minutes in milliseconds (15 × 60 × 1000 = 900000), the minimum gap between GUID queries
     * once a GUID is known.
     */
    public final long queryInterval = 900000;
    public final boolean enabled = true;
    public int state = -1;
    public volatile boolean querying = false;
    public int retryCount = 0;
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public SignalLauncher() {
    }

    public static SignalLauncher getInstance() {
        if (instance == null) {
            instance = new SignalLauncher();
        }
        return instance;
    }

    public final synchronized void init(SignalConfig config, LorvaVelClient client, Context context) {
        // Repeat calls return at once, so the first context and client passed in are the ones
        // kept.
        if (this.initialized) {
            return;
        }
        this.context = context;
        this.client = client;
        try {
            Log.i("LorvaVelLaunch", "dynamic config is empty");
        } catch (UnsatisfiedLinkError e) {
        } catch (Throwable th) {
            try {
                Log.e("LorvaVelLaunch", "invoke initDynamicConfig error: %s", th.toString());
            } catch (UnsatisfiedLinkError e2) {
            }
        }
        try {
            Log.i("LorvaVelLaunch", "set null or same guid, return");
        } catch (UnsatisfiedLinkError e3) {
        }
        // GuidStore must be initialized first; otherwise saveGuid only logs and skips the write.
        GuidStore.getInstance().init(context);
        String guid = GuidStore.getInstance().guid;
        // Only a non-empty stored GUID is saved again, and skipSync true avoids a remote user info
        // update during init.
        if (guid != null && !"".equals(guid) && guid.length() > 0) {
            saveGuid(guid, true);
        }
        // The flag is set before queryGuid because queryGuid only logs an error while it is false.
        this.initialized = true;
        queryGuid();
    }

    public static boolean isValidGuid(String guid) {
        // The length is measured after trimming, so 32 characters with spaces around them still
        // pass, while 31 characters fail.
        return guid != null && !guid.isEmpty() && guid.trim().length() == 32;
    }

    public final void saveGuid(String guid, boolean skipSync) {
        // An empty GUID returns here; a null GUID would throw a NullPointerException on this line.
        if (guid.length() <= 0) {
            return;
        }
        try {
            Log.i("LorvaVelLaunch", "guid change, last: %s, new_guid: %s, clientIP:%s, init:%s", GuidStore.getInstance().guid, guid, this.clientIp, Boolean.valueOf(skipSync));
        } catch (UnsatisfiedLinkError ex) {
        }
        GuidStore guidStore = GuidStore.getInstance();
        // A store that is not ready, an invalid GUID or an unchanged GUID each skip the write;
        // only a new valid value is persisted.
        if (!guidStore.initialized) {
            try {
                Log.e("LorvaVelFieldsCache", "save GUID need init, return");
            } catch (UnsatisfiedLinkError ex) {
            }
        } else if (!isValidGuid(guid)) {
            try {
                Log.e("LorvaVelFieldsCache", "save GUID is err: %s, return", guid);
            } catch (UnsatisfiedLinkError ex) {
            }
        } else {
            String oldGuid = guidStore.guid;
            if (guid.equals(oldGuid)) {
                try {
                    Log.d("LorvaVelFieldsCache", "set same GUID:%s, return", oldGuid);
                } catch (UnsatisfiedLinkError ex) {
                }
            } else {
                try {
                    // If editing the preferences throws, the error is logged and the in-memory
                    // GUID is still updated below.
                    SharedPreferences.Editor editor = guidStore.preferences.edit();
                    editor.putString("GUID", guid);
                    editor.apply();
                } catch (Exception ex) {
                    try {
                        Log.e("LorvaVelFieldsCache", "save guid occur exception: %s", ex.getMessage());
                    } catch (UnsatisfiedLinkError ex2) {
                    }
                }
                guidStore.guid = guid;
                try {
                    Log.i("LorvaVelFieldsCache", "save GUID success, old:%s, new:%s", oldGuid, guid);
                } catch (UnsatisfiedLinkError ex) {
                }
            }
        }
        // Runs whether the GUID was saved, rejected or unchanged, as long as a client is set.
        if (this.client != null) {
            TaskExecutor.execute(new DispatchTask(12, this, guid));
        }
        // When skipSync is false, the remote update is requested even if the GUID was rejected or
        // unchanged.
        if (!skipSync) {
            LorvaVelClient.getInstance().updateRemoteUserInfo(true, 0, false);
        }
    }

    public final void queryGuid() {
        if (!this.initialized) {
            try {
                Log.e("LorvaVelLaunch", "query GUID need init");
            } catch (UnsatisfiedLinkError e) {
            }
        } else {
            // Example: with lastQueryTime 1000000 and now 1600000 the gap is 600000, below 900000,
            // so a call with a known GUID is skipped; at 1900000 it runs.
            long currentTimeMillis = System.currentTimeMillis();
            String guid = GuidStore.getInstance().guid;
            // Skip the query while a known GUID was fetched within the query interval
            if (this.lastQueryTime != 0 && currentTimeMillis - this.lastQueryTime < this.queryInterval && guid != null && !"".equals(guid)) {
                try {
                    Log.d("LorvaVelLaunch", "control query frequency, return");
                } catch (UnsatisfiedLinkError e2) {
                }
            } else {
                // The time is recorded before the task runs. Once a GUID is known, a call within
                // 15 minutes is therefore skipped even if this query fails.
                this.lastQueryTime = currentTimeMillis;
                // With a GUID already known, the query task is delayed by 10 seconds; without one
                // it is posted with no delay.
                TaskRunnable taskRunnable = new TaskRunnable(this, 29);
                if (guid != null && !guid.isEmpty()) {
                    TaskExecutor.executeDelayed(taskRunnable, 10000L);
                } else {
                    TaskExecutor.post(taskRunnable);
                }
            }
        }
    }
}
