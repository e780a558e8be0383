package app.vip

/**
 * Where the VIP page was opened from; its name travels in the recharge intent
 * (VipEntryRouter.parseEntrySource) and in reports as vip_entry_source.
 */
enum class LaunchTarget {
    BOOST_TAB,
    GAMES_TAB,
    TOOLS_TAB,
    MINIGAMES_TAB,
    ME,
    REWARD_AD_PAGE,
    DAILY_POPUP,
    TRIAL_GIFT,
    RECOVERY,
}
