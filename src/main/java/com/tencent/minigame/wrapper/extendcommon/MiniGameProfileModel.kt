/*
 * Holds an app's profile: nickname, head image URL and a list of category pairs.
 */
package com.tencent.minigame.wrapper.extendcommon

import model.Pair2

data class MiniGameProfileModel(
    val appId: String,

    val nickname: String,

    val headImgUrl: String,

    val categories: List<Pair2>
)
