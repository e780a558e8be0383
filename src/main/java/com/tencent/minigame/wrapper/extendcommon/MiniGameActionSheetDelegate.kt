package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏定制化Action Sheet
 */
interface MiniGameActionSheetDelegate {

    /**
     * 小游戏Action Sheet 回调事件
     */
    fun onGameMenuItemClick(cmdId: Int)
    
    /**
     * 获取需要显示的小游戏Action Sheet 项
     */
    fun getGameMenuItems() :List<GameMenuItem>
    
    /**
     * All fields are mutable with defaults, and iconUrl defaults to an empty string, not null.
     */
    data class GameMenuItem(var cmdId: Int = 0, var title: String = "", var iconUrl: String? = "")
}
