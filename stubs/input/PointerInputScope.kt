// Stand-in for Jetpack Compose UI's PointerInputScope (not served) with the one gesture the
// context-menu anchor listens for: a secondary (right) button press, by its packed position.
// The stand-in Compose delivers no pointer events.
package input

interface PointerInputScope : androidx.compose.ui.input.pointer.PointerInputScope {
    /** [onPress] gets the packed position of each secondary-button press, first change consumed. */
    fun onSecondaryPress(onPress: (Long) -> Unit)
}
