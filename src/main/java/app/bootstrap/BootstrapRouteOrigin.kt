/*
 * Records which source a route config came from, with optional detail text.
 */
package app.bootstrap

data class BootstrapRouteOrigin(
    val source: RouteSource,
    val detail: String
)
