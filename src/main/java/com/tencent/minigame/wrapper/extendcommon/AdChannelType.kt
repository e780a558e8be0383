package com.tencent.minigame.wrapper.extendcommon

/**
 * 广告 SDK 类型
 */
enum class AdChannelType(val flavorName: String, val channelName: String) {
    /** 自动 */
    AUTO("Auto", ""),

    /** 汤广告 */
    TAN("TanAd", "AdSurge_Mediation"),

    /** TopOn 广告 */
    TOPON("TopOnAd", "Minigame_Topon"),

    /** AdMob 广告 */
    ADMOB("AdMob", "Minigame_AdMob"),

    /** Max 广告 */
    MAX("MaxAd", "Minigame_Max"),

    /** TradPlus 广告 */
    TRADPLUS("TradPlusAd", "Minigame_TradPlus"),

    /** LevelPlay 广告 */
    LEVELPLAY("LevelPlayAd", "Minigame_LevelPlay")
}
