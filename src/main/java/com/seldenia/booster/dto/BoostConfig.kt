package com.seldenia.booster.dto

/**
 * 加速配置数据结构。
 * @property game_id 游戏 ID。
 * @property region 地区 ID。
 * @property package 游戏包名。
 * @property ext_pkg 游戏扩展包名列表。
 * @property enable_ipv6 是否启用 IPv6。
 * @property mode 模式。
 * @property observatory 观察者配置。
 * @property routing 路由配置，内容不固定。
 */
data class BoostConfig(
    val game_id: String,
    val region: String,
    val `package`: String,
    val ext_pkg: List<String>,
    val enable_ipv6: Boolean,
    val mode: Int,
    val observatory: Observatory,
    val routing: Any?
) {
    /** The routing object the server hands out, under the name the SDK core reads it by. */
    val routingObj: Any? get() = routing
}
