package com.tencent.minigame.wrapper.extendcommon

/**
 * 该配置用于控制如何对 WxaMiniGame 模块进行预下载。
 * @param enabled 是否启用预下载，默认启用。
 * @param delayMs 延迟多少毫秒后执行预下载动作，默认 10s。
 */
data class DfmPreDownloadConfig(
    val enabled: Boolean = true,
    val delayMs: Long = 10_000,
)
