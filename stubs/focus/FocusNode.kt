// Stand-in: Jetpack Compose UI's focus target node under the name the code gives it
// (focus.FocusNode): asked to take focus or to release it, with a focus direction code; it answers
// whether that happened. Compose is not served, and this stand-in keeps no focus tree.
package focus

interface FocusNode {
    fun requestFocus(direction: Int): Boolean

    fun releaseFocus(direction: Int): Boolean
}
