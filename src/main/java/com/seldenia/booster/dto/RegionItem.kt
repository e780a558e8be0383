/*
 * Pairs a region code with its node list, which may be empty.
 */
package com.seldenia.booster.dto

data class RegionItem(
    val node: List<Node>,
    val region_code: String,
)
