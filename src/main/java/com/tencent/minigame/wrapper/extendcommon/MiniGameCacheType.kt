package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏缓存类型
 */
enum class MiniGameCacheType {
    /**
     * 临时文件
     */
    TEMP_FILE,

    /**
     * 游戏进度数据
     */
    GAME_PROGRESS_DATA,

    /**
     * 小游戏包（安装包）
     */
    PACKAGE,

    /**
     * 小游戏公共缓存
     */
    PUBLIC_CACHE
}
