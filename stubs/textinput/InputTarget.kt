// Stand-ins for Jetpack Compose UI's PlatformTextInputMethodRequest and TextInputService under the
// names the code gives them (textinput.InputTarget / ListItem). Compose is not served.
package textinput

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/** A request for an input method session: makes the connection the IME talks to. */
interface InputTarget {
    fun createInputConnection(outAttributes: EditorInfo): InputConnection?
}

/** The host view's text input service (the stand-in starts no IME). */
class ListItem
