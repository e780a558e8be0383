package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏 SDK 的关键缓存接口
 */
interface IMiniGameCacheApi {

    /**
     * 获取所有游戏可清理体积
     * @param types 缓存类型
     * @param listener 获取缓存大小的监听
     */
    fun calculateAllWeAppCacheSize(
        types: Set<MiniGameCacheType>,
        listener: MiniGameCacheResultListener
    )

    /**
     * 获取单个小游戏的缓存大小
     * @param options 缓存选项
     * @param listener 获取缓存大小的监听
     */
    fun calculateSingleGameCacheSize(
        options: List<MiniGameCacheCleanOption>,
        listener: MiniGameCacheResultListener
    )

    /**
     * 清除所有指定游戏的缓存
     * @param types 想要清除的缓存类型
     * @param listener 清除的监听
     */
    fun clearAllWeAppCache(
        types: Set<MiniGameCacheType>,
        listener: MiniGameCacheResultListener? = null
    )

    /**
     * 获取可清理的游戏缓存
     * @param outdatedTime 游戏过期时间
     * @param listener 清除的监听
     */
    fun calculateExpectCleanSize(
        outdatedTime: Int,
        listener: MiniGameCacheResultListener
    )

    /**
     * 手动指定清除指定游戏的缓存类型
     * @param options 清理缓存选项
     * @param listener 清除的监听
     */
    fun clearSingleGameCache(
        options: List<MiniGameCacheCleanOption>,
        listener: MiniGameCacheResultListener? = null
    )

    /**
     * 清理过期游戏的缓存
     * @param outdatedTime 游戏过期时间
     * @param listener 清除的监听
     */
    fun clearUnusedGameCache(
        outdatedTime: Int,
        listener: MiniGameCacheResultListener? = null
    )
}
