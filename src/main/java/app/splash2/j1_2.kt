package app.splash2

/**
 * The scroll scope a snap animation scrolls through: a(delta) scrolls by delta pixels and returns
 * the part that was consumed.
 */
fun interface j1_2 {
    fun a(delta: Float): Float
}
