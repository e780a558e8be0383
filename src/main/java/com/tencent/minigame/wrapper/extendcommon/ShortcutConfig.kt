package com.tencent.minigame.wrapper.extendcommon

/** 快捷方式配置。 */
data class ShortcutConfig(
    /** 是否启用。 */
    val enabled: Boolean = true,

    /** 目标类名。 */
    val targetClassName: String = "",

    /** 获取授权码回调。 */
    val getAuthCode: GetAuthCodeCallback? = null,

    /** 启动失败回调。 */
    val onLaunchFailed: ShortcutLaunchFailedCallback? = null
)
