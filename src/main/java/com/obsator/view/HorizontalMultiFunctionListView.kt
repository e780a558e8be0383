/*
 * Horizontal list of game tools. It inflates a layout holding a RecyclerView, then attaches a
 * horizontal LinearLayoutManager and a ToolNameAdapter. setItems does not apply the data right
 * away: it wraps the data in a DispatchTask posted to the RecyclerView, which runs on a later pass
 * of the UI thread.
 */
package com.obsator.view

import app.booster.ui2.ToolNameAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsator.R
import com.obsator.booster.GameTool
import app.task5.DispatchTask

class HorizontalMultiFunctionListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    internal val recyclerView: RecyclerView
    internal val adapter = ToolNameAdapter(context)
    /**
     * This is 100 dp converted to whole pixels, so on a density-3 screen it is 300 px.
     */
    internal val itemSize = (100 * resources.displayMetrics.density).toInt()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_adaptive_list, this, true)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    fun setItems(data: List<GameTool>) {
        // Posting defers the work until the RecyclerView's message queue runs it.
        recyclerView.post(DispatchTask(5, this, data))
    }

    fun setPackageName(packageName: String?) {
        // This only assigns the adapter's text, and no notify call is made here.
        adapter.text = packageName
    }


}
