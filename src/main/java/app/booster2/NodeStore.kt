/*
 * Keeps saved zone selections, stored per key in shared preferences, and tracks whether the
 * network is connected. loadNodes reads one JSON string that maps each key to a pair of save time
 * and Zone. saveNode reads that whole map, replaces one entry stamped with the current time, and
 * writes the full map back. setNetworkConnected updates a volatile flag and a LiveData together
 * and publishes only real changes.
 */
package app.booster2

import androidx.lifecycle.MutableLiveData
import app.core.AppContext
import app.device.JsonHolder
import app.log.VerificationLogger
import com.obsator.booster.Zone
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer

/**
 * 负责已选节点信息保存
 */
object NodeStore {

    val logger = VerificationLogger("SolteZoManagerMoLog")

    @Volatile
    var networkConnected: Boolean = true
        private set

    val networkStateSource = MutableLiveData(true)

    /**
     * networkStateRef refers to the same LiveData instance as networkStateSource.
     */
    val networkStateRef = networkStateSource

    /** Key to (save time in millis, Zone), as stored under key_acc_node_info. */
    @Suppress("UNCHECKED_CAST")
    private val nodesSerializer = MapSerializer(
        String.serializer(),
        PairSerializer(Long.serializer(), Zone.Companion.serializer() as kotlinx.serialization.KSerializer<Zone>),
    )

    /**
     * 加载所有节点信息
     */
    fun loadNodes(): Map<String, Pair<Long, Zone>> {
        val preferences = AppContext.getPrefs()
        var dataStr = ""
        if (preferences != null) {
            val string = preferences.getString("key_acc_node_info", "")
            if (string != null) {
                dataStr = string
            }
        }
        // Any decoding error gives an empty map, so after a corrupt stored value the next saveNode
        // overwrites the history with a single entry.
        return try {
            val json = JsonHolder.json
            json.decodeFromString(nodesSerializer, dataStr)
        } catch (e: Throwable) {
            emptyMap()
        }
    }

    /**
     * 保存当前节点
     */
    fun saveNode(str: String, node: Zone, tabRegistry: app.soltezo.ConnectTrigger?) {
        logger.logRaw(4, "saveNode, " + str + ", save from: " + tabRegistry)
        val allNodes = loadNodes().toMutableMap()
        logger.logRaw(3, "saveNode, history: " + allNodes)
        val currentTimeMillis = System.currentTimeMillis()
        // Saving the same key again replaces its earlier pair, including the timestamp.
        allNodes[str] = Pair(currentTimeMillis, node)
        val dataStr = try {
            val json = JsonHolder.json
            json.encodeToString(nodesSerializer, allNodes)
        } catch (e: Throwable) {
            logger.logRaw(4, "nodes info 2 json error: $e.")
            ""
        }
        // If encoding fails, the stored value is left as it was.
        if (dataStr.isEmpty()) {
            logger.logRaw(4, "nodes info 2 json empty.")
            return
        }

        val preferences = AppContext.getPrefs()
        if (preferences != null) {
            val editor = preferences.edit()
            editor.putString("key_acc_node_info", dataStr)
            logger.logRaw(4, "saveAll success, $allNodes")
            editor.apply()
        }
    }

    /**
     * The method is synchronized, so comparing and setting the flag is atomic across callers, and
     * the LiveData receives a value only when the state actually flips.
     */
    @Synchronized
    fun setNetworkConnected(connected: Boolean) {
        logger.logRaw(4, "setNetworkConnected: $connected")
        if (networkConnected != connected) {
            networkConnected = connected
            // postValue: calls may come from any thread.
            networkStateSource.postValue(connected)
        }
    }
}
