// Stand-in for Jetpack Compose UI's FocusManager (androidx.compose.ui.focus); Compose is not served.
package androidx.compose.ui.focus

interface FocusManager {
    fun clearFocus(force: Boolean)
}
