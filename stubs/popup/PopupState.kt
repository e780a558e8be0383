// Stand-in: a Jetpack Compose popup's state under the name the code gives it: whether it is showing.
package popup

class PopupState(@Volatile private var showing: Boolean = false) {
    fun isShowing(): Boolean = showing

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }
}
