package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏登录状态异常监听器
 */
interface LoginStatusInvalidListener {
    /**
     * 小游戏登录状态异常回调
     *
     * @param reason 原因码
     *   - 1 = 账户在另一设备登录 (REASON_KICKED_OUT);
     *   - 0 (REASON_OTHER) = 登录态异常;
     */
    fun onLoginStatusInvalid(reason: Int)

    /**
     * These are the reason codes for onLoginStatusInvalid: 0 means abnormal login state, 1 means
     * kicked out.
     */
    companion object {
        const val REASON_OTHER = 0
        const val REASON_KICKED_OUT = 1
    }

}
