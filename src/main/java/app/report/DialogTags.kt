package app.report

/**
 * The element of a report (report_element); value always equals the constant's name, as
 * analytics.ActionType of the older code.
 */
enum class DialogTags {
    pop, scene, send, card, button, feedback, back, play, stop, choose_server, cut_server, language,
    version, auto_start_up_switch, language_switch, setting_button, sub_tool, search_box, cut_accounts,
    bottom_nav_button, watch_ads, get_free, login, continue_btn;

    val value: String get() = name
}
