// Stand-in for Jetpack Compose UI's WindowInfo (not served): whether the window holding the
// composition has input focus.
package androidx.compose.ui.platform

interface WindowInfo {
    val isWindowFocused: Boolean
}
