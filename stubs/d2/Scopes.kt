// Stand-in for Jetpack Compose foundation's BoxScope under the minified name another build's composables
// use (d2.t: the scope a box hands its content, as a pull-to-refresh box or a banner page does); hands on
// to the stand-in's BoxScope.
package d2

typealias t = androidx.compose.foundation.layout.BoxScope
