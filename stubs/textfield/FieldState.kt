// Stand-in: Jetpack Compose foundation's legacy text-field state under the name the code gives it: the
// handles it shows and its soft keyboard controller (null when it has none).
package textfield

class FieldState(@JvmField var keyboard: Any? = null) {
    private var handles = HandleState.None

    fun handleState(): HandleState = handles

    fun setHandleState(state: HandleState) {
        handles = state
    }
}
