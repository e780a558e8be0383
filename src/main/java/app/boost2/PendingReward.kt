package app.boost2

/**
 * 待处理奖励
 *
 * @param rewardId 奖励 ID
 * @param ownerId 账号标识
 * @param createdAt 创建时间戳
 * @param attempts 已重试次数
 * @param nextRetryAt 下次重试时间戳
 * @param lastError 上次错误信息
 */
data class PendingReward(
    @JvmField val rewardId: String,
    @JvmField val ownerId: String,
    @JvmField val createdAt: Long,
    @JvmField val attempts: Int,
    @JvmField val nextRetryAt: Long,
    @JvmField val lastError: String,
)
