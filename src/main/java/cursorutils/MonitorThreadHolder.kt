package cursorutils

import android.database.Cursor
import androidx.room.util.CursorUtil

/**
 * Column lookups for the Room DAOs' cursors.
 */
object MonitorThreadHolder {
    /** The index of column [name]; throws IllegalArgumentException when the cursor lacks it. */
    @JvmStatic
    fun columnIndexOf(cursor: Cursor, name: String): Int = CursorUtil.getColumnIndexOrThrow(cursor, name)
}
