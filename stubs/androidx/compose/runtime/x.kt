// Stand-in: Jetpack Compose's Composition under the minified name x that the code's composition data
// (androidx.compose.runtime.a0) holds; it is the Compose stand-in's Composition.
package androidx.compose.runtime

typealias x = Composition
