/*
 * Shows a game's tool entries in a two-column grid with equal spacing. The caller sets the game
 * info and the tool list with its page type on the shared ToolEntryAdapter, and setItemList
 * redraws the grid.
 */
package com.obsator.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsator.R
import com.obsator.booster.GameTool
import com.obsator.booster.ServiceGameInfo
import app.click.BoostPageType
import app.booster.ui2.GridSpacingItemDecoration
import app.booster.ui2.ToolEntryAdapter

class ToolsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val adapter = ToolEntryAdapter(context)
    val recyclerView: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_adaptive_list, this, true)
        recyclerView = findViewById(R.id.recyclerView)
        // Two columns, so tools fill the grid row by row, two per row.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // 8 dp in pixels, truncated: at density 2.75 this gives 22 px.
        val spacing = (8 * resources.displayMetrics.density).toInt()
        recyclerView.addItemDecoration(GridSpacingItemDecoration(spacing))
        recyclerView.adapter = adapter
    }

    fun setPackageName(serviceGameInfo: ServiceGameInfo?) {
        // The value may be null and is stored on the adapter.
        this.adapter.gameInfo = serviceGameInfo
    }

    /**
     * Shows [tools] in the look of [pageType] (boost page or boost result page). The grid has no
     * per-item diff, so it redraws in full.
     */
    fun setItemList(tools: List<GameTool>, pageType: BoostPageType) {
        adapter.tools = tools
        adapter.pageType = pageType
        adapter.notifyDataSetChanged()
    }

}
