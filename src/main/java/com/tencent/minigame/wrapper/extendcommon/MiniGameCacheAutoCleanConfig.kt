package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏缓存自动清除配置
 *
 * @param enable 是否开启自动清除
 * @param maxCacheSize 最大缓存文件尺寸，单位byte
 * @param targetCacheSizeRatio 目标缓存占比
 */
data class MiniGameCacheAutoCleanConfig(
    val enable: Boolean,
    val maxCacheSize: Long,
    val targetCacheSizeRatio: Float
)
