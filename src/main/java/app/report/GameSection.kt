package app.report

/** The mini-game list's modules; moduleName goes into the report paths and their module_name. */
enum class GameSection(val moduleName: String) {
    RECENTLY_PLAY("recently_play"),
    ALSO_LIKE("also_like"),
    MOST_POPULAR("most_popular"),
    WHAT_PLAYING("what_playing"),
    BANNER("banner"),
}
