package com.tencent.minigame.wrapper.extendcommon

import kotlin.Pair

/**
 * Profile of the mini game given by appId, with its categories as Pair entries.
 */
data class MiniGameProfileModel(
    val appId: String,

    val nickname: String,

    val headImgUrl: String,

    val categories: List<Pair>
)
