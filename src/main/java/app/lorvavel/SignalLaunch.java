/*
 * Manages the device GUID. init stores the client and context, reapplies the GUID cached in
 * LorvaVelFieldsCache, then starts a query. applyGuid validates and saves a new GUID and
 * dispatches a task with it. queryGuid throttles GuidQueryTask runs and returns early until init
 * has set initialized. getInstance hands out one shared object.
 */
package app.lorvavel;

import android.content.Context;
import android.content.SharedPreferences;

import app.monitor.GuidQueryTask;
import app.push.SignalOptions;
import app.referrer.DispatchTask;
import app.signal.LorvaVelFieldsCache;
import app.signal.TaskExecutor;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.ConcurrentHashMap;

public final class SignalLaunch
{
    public static SignalLaunch instance;

    public final ConcurrentHashMap<String, Object> cache;
    public LorvaVelClient client;
    public Context context;
    public long lastQueryTime;
    public volatile boolean querying;
    public boolean initialized = false;
    /**
     * During this window queryGuid skips a new query, but only while a GUID is already known.
     */
    public final long queryIntervalMs = 900000L;    // 15 minutes
    public final boolean enabled;
    public String clientIp;
    public int queryState;
    public int retryCount;


    public static boolean isValidGuid(String guid)
    {
        // The trim applies only to the length check: a 34-character value with one leading and one
        // trailing space passes and is then stored untrimmed.
        return guid != null && !guid.isEmpty() && guid.trim().length() == 32;
    }

    public final void init(SignalOptions initOptions, LorvaVelClient client, Context context)
    {
        // The lock stops two concurrent callers from both passing the initialized check; any call
        // after a successful init returns at once.
        synchronized (this){
            if (initialized) {
                return;
            }
            this.context = context;
            this.client = client;

            try {
                Log.i("LorvaVelLaunch", "dynamic config is empty");
            }
            catch (UnsatisfiedLinkError ignored){ }
            catch (Throwable th) {
                try {
                    Log.e("LorvaVelLaunch", "invoke initDynamicConfig error: %s", new Object[]{ th.toString() });
                }
                catch (UnsatisfiedLinkError ignored){ }
            }

            try {
                Log.i("LorvaVelLaunch", "set null or same guid, return");
            }
            catch (UnsatisfiedLinkError ignored){ }

            // 缓存中取GUID
            String cache_guid = LorvaVelFieldsCache.getInstance().guid;
            if (cache_guid != null && !"".equals(cache_guid) && cache_guid.length() > 0) {
                // The cached value equals fieldsCache.guid, so applyGuid takes its same-GUID
                // branch and writes nothing, but it still dispatches if a client was passed in.
                applyGuid(cache_guid, true);
            }

            // This must be set before queryGuid, which refuses to run while initialized is false.
            initialized = true;
            queryGuid();
        }
    }

    public final void applyGuid(String new_guid, boolean fromInit)
    {
        if (new_guid.length() <= 0) {
            return;
        }

        try {
            Log.i("LorvaVelLaunch", "guid change, last: %s, new_guid: %s, clientIP:%s, init:%s",
                    new Object[]{LorvaVelFieldsCache.getInstance().guid, new_guid, clientIp, fromInit});
        }
        catch (UnsatisfiedLinkError ignored){ }

        LorvaVelFieldsCache fieldsCache = LorvaVelFieldsCache.getInstance();
        // The checks run in order: cache not initialized, invalid GUID, then unchanged GUID; only
        // a new valid GUID reaches the preferences.
        if (!fieldsCache.initialized) {
            try {
                Log.e("LorvaVelFieldsCache", "save GUID need init, return");
            }
            catch (UnsatisfiedLinkError ignored){ }
        } else if (!isValidGuid(new_guid)) {
            try {
                Log.e("LorvaVelFieldsCache", "save GUID is err: %s, return", new Object[]{new_guid});
            }
            catch (UnsatisfiedLinkError ignored){ }
        } else {
            String oldGuid = fieldsCache.guid;
            if (new_guid.equals(oldGuid)) {
                try {
                    Log.d("LorvaVelFieldsCache", "set same GUID:%s, return", new Object[]{oldGuid});
                }
                catch (UnsatisfiedLinkError ignored){ }
            } else {
                try {
                    SharedPreferences.Editor editor = fieldsCache.preferences.edit();
                    editor.putString("GUID", new_guid);
                    editor.apply();
                }
                catch (Exception e) {
                    try {
                        Log.e("LorvaVelFieldsCache", "save guid occur exception: %s", new Object[]{e.getMessage()});
                    }
                    catch (UnsatisfiedLinkError ignored){ }
                }
                // The in-memory GUID is updated even if the preferences write threw, so memory and
                // storage can differ until a later save succeeds.
                fieldsCache.guid = new_guid;
                try {
                    Log.i("LorvaVelFieldsCache", "save GUID success, old:%s, new:%s", new Object[]{oldGuid, new_guid});
                }
                catch (UnsatisfiedLinkError ignored){ }
            }
        }

        if (client != null) {
            TaskExecutor.dispatch(new DispatchTask(12, this, new_guid));
        }

        // 非初始化时更新远端用户信息
        if (!fromInit) {
            // init passes fromInit true, so only later GUID changes push user info to the remote
            // side.
            LorvaVelClient.getInstance().updateRemoteUserInfo(true, 0, false);
        }
    }

    public static SignalLaunch getInstance() {
        if (instance == null) {
            instance = new SignalLaunch();
        }
        return instance;
    }

    public SignalLaunch()
    {
        this.enabled = true;
        this.client = null;
        this.lastQueryTime = 0L;
        this.clientIp = "";
        this.retryCount = -1;
        this.queryState = 0;
        this.querying = false;
        this.cache = new ConcurrentHashMap<>();
    }

    public final void queryGuid() {
        if (!initialized) {
            try {
                Log.e("LorvaVelLaunch", "query GUID need init");
            }
            catch (UnsatisfiedLinkError ignored){ }
            return;
        }

        long now = System.currentTimeMillis();
        String guid = LorvaVelFieldsCache.getInstance().guid;

        // A lastQueryTime of 0 means no query has run yet, so the first call goes through.
        // Example: a last query at 1,000,000 ms and now at 1,600,000 ms give 600,000 < 900,000, so
        // the call returns when a GUID is known; at 1,900,000 it proceeds.
        if (lastQueryTime != 0L) {
            long interval = now - lastQueryTime;
            if (interval < queryIntervalMs && guid != null && !"".equals(guid)) {
                try {
                    Log.d("LorvaVelLaunch", "control query frequency, return");
                }
                catch (UnsatisfiedLinkError ignored){ }
                return;
            }
        }

        // The timestamp is taken before the task runs, so the throttle counts from when a query
        // starts.
        lastQueryTime = now;
        boolean shouldDelay = guid != null && !guid.isEmpty();
        GuidQueryTask task = new GuidQueryTask(this, 23);

        // With a GUID already known, the query waits 10 seconds; without one, it runs at once.
        if (shouldDelay) {
            TaskExecutor.executeDelayed(10000L, task);
        } else {
            TaskExecutor.execute(task);
        }
    }
}
