/*
 * Carries a thread's id, name and looper parameters as monitor metadata. Equality checks
 * looperParams, then threadId, then threadName, and the hash folds them in that same order with
 * the 31 multiplier.
 */
package zennenix

import com.tencent.rmonitor.base.meta.MonitorMeta
import org.json.JSONObject

data class LooperMeta(val threadId: String?, val threadName: String?, val looperParams: JSONObject?) : MonitorMeta() {
    override fun toString(): String {
        return "LooperMeta(looperParams=$looperParams, threadId=$threadId, threadName=$threadName)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LooperMeta) return false
        val that = o
        if (looperParams != that.looperParams) {
            return false
        }
        if (threadId != that.threadId) {
            return false
        }
        return if (threadName != that.threadName) false else true
    }

    override fun hashCode(): Int {
        var result = looperParams?.hashCode() ?: 0
        // On a nullable String, Kotlin's Any?.hashCode extension returns 0 for null, so a null id
        // or name hashes the same way a null looperParams does.
        result = 31 * result + threadId.hashCode()
        result = 31 * result + threadName.hashCode()
        return result
    }

}
