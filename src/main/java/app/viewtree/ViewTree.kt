// A view and all views below it (the window root views' tree, as the view tracker lists it).
package app.viewtree

import android.view.View
import android.view.ViewGroup

object ViewTree {
    @JvmStatic
    fun flatten(root: View): List<View> {
        val out = ArrayList<View>()
        val pending = ArrayDeque<View>()
        pending.add(root)
        while (pending.isNotEmpty()) {
            val view = pending.removeFirst()
            out.add(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) pending.add(view.getChildAt(i))
            }
        }
        return out
    }
}
