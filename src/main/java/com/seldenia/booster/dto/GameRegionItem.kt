/*
 * Immutable record holding two name strings and an integer id.
 */
package com.seldenia.booster.dto

data class GameRegionItem(
    val cn_name: String,
    val en_name: String,
    val id: Int
)
