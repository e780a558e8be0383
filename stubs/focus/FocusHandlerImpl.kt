// Stand-in: Jetpack Compose UI's FocusOwner (moveFocus by a Compose FocusDirection code: 3 left, 4 right,
// 5 up, 6 down). The stand-in keeps no focus tree, so no move happens and it answers false.
package focus

class FocusHandlerImpl : FocusHandler {
    fun moveFocus(direction: Int, wrapAround: Boolean): Boolean = false
}
