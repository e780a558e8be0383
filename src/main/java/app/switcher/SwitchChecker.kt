/*
 * Decides whether a switch is open for a caller-supplied string predicate. The JSON config is
 * decoded through SwitchSerializer, and the predicate is then run by StringPredicates.matches
 * against either the blackList or the whiteList.
 */
package app.switcher

import android.util.Log
import app.device.JsonHolder
import app.log.VerificationLogger

object SwitchChecker {
    val logger = VerificationLogger("SwitchManagerLog")
    /**
     * 用来判断 switch 开关是否开启。
     * - switch 的值为 1 时，按黑名单判断（结果取反）
     * - 否则按白名单判断
     * */
    fun isOpen(value: String, verification: (String) -> Boolean): Boolean {
        if (value.isEmpty()) {
            logger.logRaw(Log.INFO, "isShot, value is empty")
            return false
        }
        // A malformed config never throws out of isOpen. It falls back to
        // StringPredicates.defaultConfig, so the answer then follows that default.
        val swConfig = try {
            JsonHolder.json.decodeFromString(SwitchConfig.serializer(), value)
        } catch (e: Throwable) {
            logger.logRaw(Log.WARN, "isOpen, Parse json $value error. reason: ${e.message}")
            StringPredicates.defaultConfig
        }
        // A null list is replaced with an empty list before matching, so a config that omits or
        // nulls the chosen list still gets an answer.
        return if (swConfig.switchMode == "1") {
            !StringPredicates.matches(swConfig.blackList ?: emptyList(), verification)
        } else {
            StringPredicates.matches(swConfig.whiteList ?: emptyList(), verification)
        }
    }
}
