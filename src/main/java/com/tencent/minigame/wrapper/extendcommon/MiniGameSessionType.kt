/*
 * Limits the session type to 0 through 4, which allows at most five devices to be logged in at
 * once. isValid checks that range, and invalidMessage builds the error text.
 */
package com.tencent.minigame.wrapper.extendcommon

object MiniGameSessionType {
    const val MIN = 0
    const val MAX_DEVICE_COUNT = 5
    const val MAX = MAX_DEVICE_COUNT - 1
    const val DEFAULT = MIN

    @JvmStatic
    fun isValid(sessionType: Int): Boolean {
        // until excludes MAX_DEVICE_COUNT, so 4 passes and 5 fails.
        return sessionType in MIN until MAX_DEVICE_COUNT
    }

    @JvmStatic
    fun invalidMessage(sessionType: Int): String {
        return "invalid sessionType=$sessionType, valid range is [$MIN, $MAX] (at most $MAX_DEVICE_COUNT devices can be logged in at the same time)"
    }
}
