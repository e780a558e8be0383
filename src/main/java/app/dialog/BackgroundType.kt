package app.dialog

/** Background of a DialogHelper dialog: NORMAL the plain dialog background, DARK the top-image one. */
enum class BackgroundType {
    NORMAL,
    DARK,
}
