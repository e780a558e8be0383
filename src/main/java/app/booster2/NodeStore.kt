package app.booster2

import androidx.lifecycle.i0
import app.common.AppContext
import app.device.JsonHolder
import app.log.VerificationLogger
import com.obsator.booster.Zone
import wf0.d0
import wf0.o0
import wf0.p1_2
import wf0.r0

/**
 * 负责已选节点信息保存
 */
object NodeStore {

    val logger = VerificationLogger("SolteZoManagerMoLog")

    /**
     * Volatile so reads from other threads see the latest value.
     */
    @Volatile
    var networkConnected: Boolean = true

    /**
     * Starts true, matching the initial networkConnected.
     */
    val networkStateSource = i0(true)

    val networkStateRef = networkStateSource

    /**
     * 加载所有节点信息
     */
    fun loadNodes(): Map<String, Pair<Long, Zone>> {
        val preferences = AppContext.preferences()
        var dataStr = ""
        if (preferences != null) {
            val string = preferences.getString("key_acc_node_info", "")
            if (string != null) {
                dataStr = string
            }
        }
        // A missing preference, empty string or unparseable JSON all give an empty map. Values are
        // (save time in millis, Zone).
        return try {
            val json = JsonHolder.json
            json.b(dataStr, d0(p1_2.a, r0(o0.a, Zone.serializer(), 1), 1)) as Map<String, Pair<Long, Zone>>
        } catch (e: Throwable) {
            emptyMap()
        }
    }

    /**
     * 保存当前节点
     */
    fun saveNode(str: String, node: Zone, tabRegistry: TabRegistry?) {
        logger.logRaw(4, "saveNode, " + str + ", save from: " + tabRegistry)
        // Reloads all nodes and replaces only the entry for str. Saving "a" keeps the entry for
        // "b".
        val allNodes = loadNodes().toMutableMap()
        logger.logRaw(3, "saveNode, history: " + allNodes)
        val currentTimeMillis = System.currentTimeMillis()
        allNodes[str] = Pair(currentTimeMillis, node)
        val dataStr = try {
            val json = JsonHolder.json
            json.c(d0(p1_2.a, r0(o0.a, Zone.serializer(), 1), 1), allNodes)
        } catch (e: Throwable) {
            logger.logRaw(4, "nodes info 2 json error: $e.")
            ""
        }
        // On an encoding failure nothing is written, so the stored data stays unchanged.
        if (dataStr.isEmpty()) {
            logger.logRaw(4, "nodes info 2 json empty.")
            return
        }

        val preferences = AppContext.preferences()
        if (preferences != null) {
            val editor = preferences.edit()
            editor.putString("key_acc_node_info", dataStr)
            logger.logRaw(4, "saveAll success, $allNodes")
            editor.apply()
        }
    }

    fun setNetworkConnected(connected: Boolean) {
        logger.logRaw(4, "setNetworkConnected: $connected")
        // Emits only on change, so repeated calls with the same value notify nobody.
        if (networkConnected != connected) {
            networkConnected = connected
            networkStateSource.j(connected)
        }
    }
}
