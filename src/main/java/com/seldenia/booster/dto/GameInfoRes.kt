/*
 * Pairs a list of GameInfo entries with a Status value.
 */
package com.seldenia.booster.dto

data class GameInfoRes(
    val game_info: List<GameInfo>,
    val status: Status
)
