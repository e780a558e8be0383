package com.seldenia.booster.dto

/**
 * 区域时延信息。
 * @property region_item 区域信息数组。
 * @property session_id Session ID。
 * @property status 状态信息。
 */
data class DelayRes(
    val region_item: List<RegionItem>,
    val session_id: String,
    val status: Status
)
