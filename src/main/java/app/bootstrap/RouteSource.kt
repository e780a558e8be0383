package app.bootstrap

/**
 * Where a route config came from: the bootstrap endpoints or a Varioqub flag.
 */
enum class RouteSource {
    BOOTSTRAP,
    VARIOQUAB
}
