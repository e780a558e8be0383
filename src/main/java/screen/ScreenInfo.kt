package screen

import android.content.Context
import app.monitor5.p1_2
import org.json.JSONArray
import java.io.File

/**
 * The screen a big-bitmap report describes (size in pixels and density), and where a long list of
 * found bitmaps is written instead of going inline in the report.
 */
class ScreenInfo(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val densityDpi: Int,
    @JvmField val dir: File,
) {
    constructor(context: Context) : this(
        context.resources.displayMetrics.widthPixels,
        context.resources.displayMetrics.heightPixels,
        context.resources.displayMetrics.densityDpi,
        File(context.cacheDir, "VelleVel_BigBitmap"),
    )

    /** Writes the records as one JSON array to BitmapOverDecode.json and gives the file's path. */
    fun saveToFile(list: List<Any?>): String {
        dir.mkdirs()
        val file = File(dir, "BitmapOverDecode.json")
        file.writeText(buildBitmapJson(list).toString())
        return file.absolutePath
    }

    companion object {
        /** The records as a JSON array, one object a record; anything else in the list is skipped. */
        @JvmStatic
        fun buildBitmapJson(list: List<Any?>): JSONArray {
            val array = JSONArray()
            for (item in list) {
                if (item is p1_2) {
                    array.put(item.toJson())
                }
            }
            return array
        }
    }
}
