/*
 * Lists the cache kinds that can be cleared for a single game appId, as closed sealed variants
 * with exhaustive when-matching.
 */
package com.tencent.minigame.wrapper.extendcommon

/**
 * 小游戏缓存清除配置
 * 不支持PUBLIC_CACHE类型
 *
 * @param appId 清除该appId关联文件夹下对应类型的文件
 */
sealed class MiniGameCacheCleanOption {
    data class Package(val appId: String) : MiniGameCacheCleanOption()
    data class GameProgressData(val appId: String) : MiniGameCacheCleanOption()
    data class TempFile(val appId: String) : MiniGameCacheCleanOption()
}
