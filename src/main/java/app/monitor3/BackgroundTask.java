/*
 * Runs one piece of deferred work for a string key, with the branch picked by taskType. Type 0
 * deletes a stash event from the StashStorage reached through ReportManagerHolder.tracker. Type 1
 * blanks the key's heart-beat value. Type 2 saves the key's heart-beat entry on its own and
 * reports the other entries. Any other type passes the key to IssueCallback. The one-argument
 * constructor always picks type 0.
 */
package app.monitor3;

import android.text.TextUtils;

import app.bundle.AppUtils;
import app.device.SettingsUtil;
import app.ipc2.ReportUtils;

import com.google.android.gms.internal.measurement.y3_2;

import errors.ThrowableFormatter;

import oz.AbstractUntypedDecoder;
import heartbeat.HeartBeatReporter;

import io.bidmachine.internal.f0;

import java.util.concurrent.ConcurrentHashMap;

import keys.KeyResolver;

import logging.Logger2;

import memguard.IssueCallback;

import model.StashEvent;

import storage.StashStorage;

import tasks.WrappedTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class BackgroundTask implements Runnable
{
    public final String key;
    public final int taskType;

    public BackgroundTask(String key) {
        this.taskType = 0;
        // makes sure the report manager is initialised
        HeartBeatListener tracker = ReportManagerHolder.tracker;
        this.key = key;
    }
    public BackgroundTask(String key, int taskType) {
        this.taskType = taskType;
        this.key = key;
    }

    @Override
    public final void run()
    {
        switch (taskType) {
            case 0:
                {
                    HeartBeatListener tracker = ReportManagerHolder.tracker;
                    String stashKey = this.key;
                    StashStorage storage = (StashStorage) tracker.storage.target;
                    storage.ensureLoaded(StashEvent.class);
                    // This presence check reads the StashEvent table without a lock; ensureLoaded
                    // is called for StashEvent first, and the table's lookup key comes from
                    // keyResolver for the same class.
                    if (!((Map) ((ConcurrentHashMap) storage.tables).get(((KeyResolver) storage.keyResolver).keyFor(StashEvent.class))).containsKey(stashKey)) {
                        y3_2.u("EventStashManager",
                                "realRemoveStashEvent, not found stash event, stashKey: " + stashKey
                                + ", report stash event is ignored!");
                    } else {
                        y3_2.u("EventStashManager", "realCancelStashEvent, remove stash event, stashKey: ".concat(stashKey));
                        StashStorage lockedStorage = (StashStorage) tracker.storage.target;
                        lockedStorage.ensureLoaded(StashEvent.class);
                        // The key is checked again while holding the tables map, because another
                        // thread may have removed it since the unlocked check; only a thread that
                        // still finds it removes it and queues the WrappedTask.
                        synchronized ((ConcurrentHashMap) lockedStorage.tables) {
                            ConcurrentHashMap map = (ConcurrentHashMap) ((ConcurrentHashMap) lockedStorage.tables)
                                    .get(((KeyResolver) lockedStorage.keyResolver).keyFor(StashEvent.class));
                            if (map.containsKey(stashKey)) {
                                map.remove(stashKey);
                                f0 removal = new f0(16, lockedStorage, stashKey);
                                StashStorage.execute(new WrappedTask(removal, 4));
                            }
                        }
                    }
                    return;
                }
            case 1:
                AbstractUntypedDecoder.putHeartBeatValue(key, "");
                return;
            case 2:
                removeStaleHeartBeats();
                return;
            default:
                // Any Throwable from the callback is caught and logged under the MemGuard tag, so
                // a failing callback never escapes run.
                try {
                    IssueCallback.onIssueDumped(key);
                } catch (Throwable error) {
                    String[] message = new String[2];
                    message[0] = "MemGuard";
                    Logger2 logger = Logger2.instance;
                    message[1] = ThrowableFormatter.format("Exception was thrown when onIssueDumpped was called.", error);
                    logger.error(message);
                }
                return;
        }
    }

    /**
     * Example: with map {A: j1, B: j2} and key A, a map holding only A: j1 is saved and j2 is
     * parsed and reported; with key C, the last_app_heart_beat_map setting is blanked and both
     * values are reported. A null map does nothing.
     */
    private void removeStaleHeartBeats() {
        HashMap map = AbstractUntypedDecoder.getHeartBeatMap();
        if (map != null) {
            if (map.containsKey(key)) {
                HashMap map2 = new HashMap();
                String str = key;
                map2.put(str, map.remove(str));
                AbstractUntypedDecoder.saveHeartBeatMap(map2);
            } else {
                synchronized (AbstractUntypedDecoder.class) {
                    if (!TextUtils.isEmpty("last_app_heart_beat_map")) {
                        SettingsUtil.putString(app.AppUtils.getApplicationContext(), "last_app_heart_beat_map", "");
                    }
                }
            }
            // Entries are skipped when the key or the value text is empty, or when jsonToMap gives
            // null.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String entryKey = (String) entry.getKey();
                if (!TextUtils.isEmpty(entryKey)) {
                    String value = String.valueOf(entry.getValue());
                    if (!TextUtils.isEmpty(value)) {
                        HashMap params = AppUtils.jsonToMap(value);
                        if (params != null && !String.valueOf(entryKey).equals(key)) {
                            HeartBeatReporter.report(params);
                        }
                    }
                }
            }
        }
    }
}
