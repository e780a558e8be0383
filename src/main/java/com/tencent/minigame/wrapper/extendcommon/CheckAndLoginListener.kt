package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏 API 的登录回调
 */
interface CheckAndLoginListener {
    /**
     * login 操作是否成功
     * @param success true 为成功，false 为失败，失败时 errMsg 中会标识出失败原因
     * @param errMsg 详细的错误信息
     */
    fun onResult(success: Boolean, errMsg: String)

    /**
     * login 操作是否成功
     * @param success true 为成功，false 为失败，失败时 errMsg 中会标识出失败原因
     * @param errMsg 详细的错误信息
     * @param errCode 错误码
     */
    fun onResult(success: Boolean, errMsg: String, errCode: Int) {
        // By default errCode is dropped and the two-argument overload runs, so implementers need
        // only override that one.
        onResult(success, errMsg)
    }
}
