// Stand-in for Jetpack Compose UI's SoftwareKeyboardController (androidx.compose.ui.platform); Compose
// is not served.
package androidx.compose.ui.platform

interface SoftwareKeyboardController {
    fun hide()
}
