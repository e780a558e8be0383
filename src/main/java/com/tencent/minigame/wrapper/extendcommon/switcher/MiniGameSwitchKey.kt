/*
 * Each switch entry pairs a storage key string with its default enabled flag.
 */
package com.tencent.minigame.wrapper.extendcommon.switcher

enum class MiniGameSwitchKey(
    val storageKey: String,
    val defaultEnabled: Boolean
) {
    MINI_GAME_GLOBAL("mini_game_global", true)
}
