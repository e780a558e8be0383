/*
 * Process-wide registry of broadcast receivers and the intent filters they were registered with,
 * indexed both by receiver and by action. getInstance creates one shared instance from the
 * application context under a static lock. pause disables the registry and unregisters every
 * receiver, while resume only sets the flag back. The receiver bookkeeping is guarded by
 * synchronizing on the receivers map.
 */
package ads.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class LocalBroadcastManager2 {

    public final Context context;
    /**
     * Static monitor that guards creation of the single instance.
     */
    public static final Object lock;
    public static LocalBroadcastManager2 instance;

    public boolean enabled = true;
    /**
     * Maps each receiver to the list of IntentFilters it registered with.
     */
    public final HashMap receivers = new HashMap();
    /**
     * Maps each action string to the list of entries for that action.
     */
    public final HashMap actionReceivers = new HashMap();
    public final ArrayList pendingBroadcasts = new ArrayList();

    static {
        StringFog.decrypt("", "");
        lock = new Object();
    }

    public LocalBroadcastManager2(Context context) {
        this.context = context;
        new androidx.appcompat.app.g(16, context.getMainLooper(), this);
    }

    public static LocalBroadcastManager2 getInstance(Context context) {
        LocalBroadcastManager2 lbm;
        synchronized (lock) {
            if (instance == null) {
                // The application context is stored, so the singleton does not hold a caller's
                // Activity. Later calls ignore their context argument.
                instance = new LocalBroadcastManager2(context.getApplicationContext());
            }
            lbm = instance;
        }
        return lbm;
    }

    public final void unregisterAll() {
        synchronized (receivers) {
            // Iterates over a copy because unregisterReceiver removes entries from receivers
            // during the loop. The lock is re-entrant, so the nested synchronized block in
            // unregisterReceiver does not block.
            HashMap map = new HashMap(receivers);
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                BroadcastReceiver receiver = (BroadcastReceiver) iterator.next();
                unregisterReceiver(receiver);
            }
        }
    }

    /**
     * pause and resume synchronize on the instance, which is a different lock from the receivers
     * map used by unregisterAll.
     */
    public synchronized final void pause() {
        enabled = false;
        unregisterAll();
    }

    public synchronized final void resume() {
        enabled = true;
    }

    public final void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        synchronized (receivers) {
            // Removing the receiver first means an unknown or already removed receiver yields
            // null, and nothing else is touched.
            ArrayList filters = (ArrayList) receivers.remove(broadcastReceiver);
            if (filters != null) {
                int i = 0;
                while (i < filters.size()) {
                    IntentFilter intentFilter = (IntentFilter) filters.get(i);
                    int j = 0;
                    while (j < intentFilter.countActions()) {
                        String action = intentFilter.getAction(j);
                        ArrayList actionList = (ArrayList) actionReceivers.get(action);
                        if (actionList != null) {
                            // Any remaining entry for the action aborts the unregistration.
                            if (actionList.size() > 0) {
                                if (actionList.get(0) == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                            // An action whose list is empty is removed from actionReceivers.
                            if (actionList.size() <= 0) {
                                actionReceivers.remove(action);
                            }
                        }
                        j++;
                    }
                    i++;
                }
            }
        }
    }

}
