package app.compose

/** The edge of a RoundedTabShape that carries the tab. */
enum class TabEdge {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
}
