// Stand-in: Jetpack Compose UI's KeyEvent.type under the name the code gives it: 2 key down, 1 key up,
// 0 anything else (Compose's KeyEventType codes).
package keys

import android.view.KeyEvent

object KeyEvents {
    @JvmStatic
    fun type(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
