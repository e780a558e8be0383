/*
 * Records an app id, when it was last launched, and which version type was launched.
 */
package com.tencent.minigame.wrapper.extendcommon

data class MiniGameLaunchRecord(
    val appId: String,

    val lastLaunchTime: Long,

    val versionType: MiniGameVersionType
)
