// Stand-in: Jetpack Compose foundation's text-field key check (is this event the key with this Android
// key code) under the name the code gives it.
package textfield

import android.view.KeyEvent

object KeyChecks {
    @JvmStatic
    fun isKey(keyCode: Int, event: KeyEvent): Boolean = event.keyCode == keyCode
}
