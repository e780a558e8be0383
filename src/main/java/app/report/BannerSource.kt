package app.report

/**
 * The report page of an event: scene is its numeric page code, pageName its report name (sent as
 * pg_id). The same pages as analytics.PageType of the older code, plus the pages added since
 * (get_the_reward 9012 as AdSlot reports it, mini_game 9019 as the mini-game list reports it).
 */
enum class BannerSource(val scene: Int, @JvmField val pageName: String) {
    none(0, "none"),
    booster(9001, "booster"),
    recommend(9002, "recommend"),
    setting(9003, "setting"),
    feedback(9004, "feedback"),
    about(9005, "about_us"),
    detail(9006, "detail"),
    topUp(9007, "topup"),
    search(9008, "search_result"),
    netError(9009, "network_error"),
    sub_setting(9010, "sub_setting"),
    languageChange(9011, "language_change"),
    get_the_reward(9012, "get_the_reward"),
    tools_page(9018, "tools"),
    mini_game(9019, "mini_game_list"),
    // No code for this page appears anywhere in the program; it reports scene 0 like none.
    acc_duration_details(0, "acc_duration_details");

    val pageId: String get() = pageName
}
