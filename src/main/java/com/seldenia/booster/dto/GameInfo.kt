/*
 * Data record whose region list and id stay reassignable after construction.
 */
package com.seldenia.booster.dto

data class GameInfo(
    val `package`: String,
    val global: Boolean,
    val ext_pkg: List<String>,
    var region: List<GameRegionItem>,
    var id: Int
)
