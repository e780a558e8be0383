package com.tencent.minigame.wrapper.extendcommon

/**
 * 广告分类
 */
enum class AdCategory(val adCategoryName: String) {
    /**
     * 激励广告
     */
    REWARD_AD("RewardAd"),

    /**
     * 插屏广告
     */
    INTERSTITIAL_AD("InterstitialAd"),

    /**
     * 激励插页广告
     */
    REWARDED_INTERSTITIAL_AD("RewardInterstitialAd"),

    /**
     * 广告终态兜底
     */
    FALLBACK_AD("FallbackAd")
}
