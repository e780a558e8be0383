/*
 * Gives items in a two-column grid horizontal offsets that sum to spacing per item, plus spacing
 * above every item after the first row.
 */
package app.booster.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == -1) return

        val column = position % 2 // 假设每行2个元素

        // 水平方向间距计算：根据列位置调整左右间距
        outRect.left = column * spacing / 2
        // With spacing 15 and integer division, column 0 gets left 0, right 8, and column 1 gets
        // left 7, right 0.
        outRect.right = spacing - (column + 1) * spacing / 2

        // 顶部间距：从第二行开始应用
        if (position >= 2) outRect.top = spacing
    }


}
