/*
 * Pairs a MiniGameTdiUserIdCode with a userId. The @JvmStatic companion factories build each
 * outcome, and only ok carries a real userId; every other factory leaves it as an empty string.
 */
package com.tencent.minigame.wrapper.extendcommon

data class MiniGameTdiUserIdResult(val code: MiniGameTdiUserIdCode, val userId: String) {
    companion object {
        @JvmStatic
        fun ok(userId: String): MiniGameTdiUserIdResult = MiniGameTdiUserIdResult(MiniGameTdiUserIdCode.OK, userId)
        @JvmStatic
        fun notInit(): MiniGameTdiUserIdResult = MiniGameTdiUserIdResult(MiniGameTdiUserIdCode.NOT_INIT, "")
        @JvmStatic
        fun unsupported(): MiniGameTdiUserIdResult = MiniGameTdiUserIdResult(MiniGameTdiUserIdCode.UNSUPPORTED, "")
        @JvmStatic
        fun noAuth(): MiniGameTdiUserIdResult = MiniGameTdiUserIdResult(MiniGameTdiUserIdCode.NO_AUTH, "")
        @JvmStatic
        fun ipcFail(): MiniGameTdiUserIdResult = MiniGameTdiUserIdResult(MiniGameTdiUserIdCode.IPC_FAIL, "")
    }
}
