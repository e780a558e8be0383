/*
 * Draws a vertical hairline after each visible child except the last, at the child's right edge
 * plus its right margin, spanning the list's height inside the top and bottom padding.
 */
package com.obsator.view

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

class VerticalDividerDecoration : RecyclerView.ItemDecoration() {

    // A zero-width rect shows only as a stroke: a hairline in the default colour.
    private val paint = Paint().apply { style = Paint.Style.STROKE }

    override fun onDraw(
        c: Canvas,
        view: RecyclerView,
        state: RecyclerView.State
    ) {
        val totalCount = view.childCount
        val startX = view.paddingLeft
        val startY = view.paddingTop
        val endY = view.height - view.paddingBottom
        // Stopping one short leaves no line after the last visible child, so zero or one child
        // draws nothing.
        for (i in 0 until totalCount - 1) {
            val childView = view.getChildAt(i)
            val endX = childView.right + (childView.layoutParams as RecyclerView.LayoutParams).rightMargin
            c.drawRect(endX.toFloat(), startY.toFloat(), endX.toFloat(), endY.toFloat(), paint)
        }
    }
}
