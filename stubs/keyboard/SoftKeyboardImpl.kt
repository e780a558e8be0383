// Stand-in: Jetpack Compose UI's SoftwareKeyboardController under the name the code gives it: shows the
// input method for the view it serves.
package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class SoftKeyboardImpl(private val view: View) {
    fun show() {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.showSoftInput(view, 0)
    }
}
