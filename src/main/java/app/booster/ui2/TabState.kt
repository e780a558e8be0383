package app.booster.ui2

/** Display state of a main tab label. */
enum class TabState {
    NORMAL,
    CHECKED,
}
