/*
 * Stores the last chosen Zone for each string key in SharedPreferences as JSON, mapping each key
 * to a pair of save time in milliseconds and Zone. It also holds the current network-connected
 * flag, together with a LiveData that reports its changes. saveNode reads the whole map through
 * loadNodes, replaces one entry and writes the whole map back.
 */
package app.soltezo;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.core.AppContext;
import app.log.Logger2;
import app.device.JsonParser2;

import com.obsator.booster.Zone;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PairSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

public abstract class NodeStore {
    public static final Logger2 log = new Logger2("SolteZoManagerMoLog");
    public static final MutableLiveData networkState;
    /**
     * Both names refer to the same LiveData object, whose initial value true matches
     * networkConnected.
     */
    public static final MutableLiveData networkStateView;
    public static volatile boolean networkConnected = true;

    static {
        MutableLiveData mutableLiveData = new MutableLiveData<>(Boolean.TRUE);
        networkState = mutableLiveData;
        networkStateView = mutableLiveData;
    }

    public static Map loadNodes() {
        SharedPreferences prefs = AppContext.getPrefs();
        // A missing prefs object or key leaves an empty string to decode, and any decoding failure
        // returns an empty map instead of throwing.
        String string = prefs != null ? prefs.getString("key_acc_node_info", "") : null;
        if (string == null) {
            string = "";
        }
        try {
            Json json = JsonParser2.JSON;
            return (Map) json.decodeFromString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, new PairSerializer(LongSerializer.INSTANCE, Zone.Companion.serializer())), string);
        } catch (Throwable unused) {
            return MapsKt.emptyMap();
        }
    }

    public static void saveNode(String str, Zone zone, ConnectTrigger connectTrigger) {
        String str2;
        Logger2 logger2 = log;
        logger2.log(4, "saveNode, " + str + ", save from: " + connectTrigger);
        Map history = MapsKt.toMutableMap(loadNodes());
        logger2.log(3, "saveNode, history: " + history);
        // Saving the same key again overwrites its zone and refreshes its timestamp, while other
        // keys are kept.
        history.put(str, new Pair(Long.valueOf(System.currentTimeMillis()), zone));
        try {
            Json json = JsonParser2.JSON;
            str2 = json.encodeToString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, new PairSerializer(LongSerializer.INSTANCE, Zone.Companion.serializer())), history);
        } catch (Throwable th) {
            logger2.log(4, "nodes info 2 json error: " + th + ".");
            str2 = "";
        }
        // After an encoding error the string is empty and nothing is written, so the previously
        // stored map stays as it was.
        if (str2.length() == 0) {
            logger2.log(4, "nodes info 2 json empty.");
            return;
        }
        SharedPreferences prefs = AppContext.getPrefs();
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("key_acc_node_info", str2);
            logger2.log(4, "saveAll success, " + history);
            // apply writes asynchronously; with no prefs object the save is dropped without a log
            // line.
            edit.apply();
        }
    }

    public static void setNetworkConnected(boolean z) {
        log.log(4, "setNetworkConnected: " + z);
        // Only a real change updates the flag and posts; postValue works from any thread, and
        // LiveData delivers only the latest of several quick posts.
        if (networkConnected != z) {
            networkConnected = z;
            networkState.postValue(Boolean.valueOf(z));
        }
    }
}
