package com.seldenia.booster.dto

/**
 * 游戏加速的参数。
 * @property game 游戏 ID。
 * @property node 节点 ID。
 * @property region 地区 ID。
 * @property hostApp 宿主应用，非必填。
 */
data class Attrs(
    var game: String = "", // game id
    var node: String = "",
    var region: String = "", // region id
    var hostApp: String = ""
)
