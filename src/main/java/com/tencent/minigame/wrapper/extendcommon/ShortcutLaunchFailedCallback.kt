package com.tencent.minigame.wrapper.extendcommon

/** 快捷方式启动失败回调。 */
fun interface ShortcutLaunchFailedCallback {

    /**
     * 失败时触发。
     *
     * @param appId 失败所属的小游戏 appId
     * @param reason 失败原因
     * @param rawCode 底层原始错误码
     * @param msg 错误详情
     */
    fun onFailed(appId: String, reason: ShortcutFailReason, rawCode: Int, msg: String)
}
