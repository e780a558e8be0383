package app.monitor5

import org.json.JSONObject

/**
 * One big bitmap found on a screen: the window it was found in, the view's id and tag names, its
 * path from the root, the view's and the bitmap's size, which drawable held it (0 the background,
 * 1 an ImageView's image), the bytes the bitmap takes and when it was found. Two records of the same
 * view and bitmap are equal whatever their time, so a bitmap is reported once.
 */
class p1_2(
    @JvmField val windowName: String,
    @JvmField val viewId: String,
    @JvmField val viewTag: String,
    @JvmField val viewPath: String,
    @JvmField val viewWidth: Int,
    @JvmField val viewHeight: Int,
    @JvmField val bitmapWidth: Int,
    @JvmField val bitmapHeight: Int,
    @JvmField val drawableIndex: Int,
    @JvmField val byteCount: Int,
    @JvmField val time: Long,
) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("window_name", windowName)
        json.put("view_id", viewId)
        json.put("view_tag", viewTag)
        json.put("view_path", viewPath)
        json.put("view_width", viewWidth)
        json.put("view_height", viewHeight)
        json.put("bitmap_width", bitmapWidth)
        json.put("bitmap_height", bitmapHeight)
        json.put("drawable_index", drawableIndex)
        json.put("allocation_byte_count", byteCount)
        json.put("time", time)
        return json
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is p1_2) return false
        return windowName == other.windowName && viewId == other.viewId && viewTag == other.viewTag &&
            viewPath == other.viewPath && viewWidth == other.viewWidth && viewHeight == other.viewHeight &&
            bitmapWidth == other.bitmapWidth && bitmapHeight == other.bitmapHeight &&
            drawableIndex == other.drawableIndex && byteCount == other.byteCount
    }

    override fun hashCode(): Int {
        var result = windowName.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + viewTag.hashCode()
        result = 31 * result + viewPath.hashCode()
        result = 31 * result + viewWidth
        result = 31 * result + viewHeight
        result = 31 * result + bitmapWidth
        result = 31 * result + bitmapHeight
        result = 31 * result + drawableIndex
        result = 31 * result + byteCount
        return result
    }
}
