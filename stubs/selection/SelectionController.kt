// Stand-in: Jetpack Compose foundation's text-field selection manager under the name the code gives it:
// it keeps the selection it is given (null: none).
package selection

class SelectionController {
    var selection: Any? = null
        private set

    fun updateSelection(selection: Any?) {
        this.selection = selection
    }
}
