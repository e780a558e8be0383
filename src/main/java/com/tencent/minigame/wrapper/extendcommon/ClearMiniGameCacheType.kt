package com.tencent.minigame.wrapper.extendcommon

/**
 * 清理小游戏缓存类型
 */
enum class ClearMiniGameCacheType {
    /**
     * 清理游戏进度数据
     */
    MINI_GAME_PROGRESS,
    /**
     * 清理小游戏包
     */
    MINI_GAME_APP_PACKAGE,
    /**
     * 清理游戏公共缓存
     */
    MINI_GAME_PUBLIC_CACHE,
    /**
     * 清理游戏临时文件
     */
    MINI_GAME_TMP_FILE,
}
