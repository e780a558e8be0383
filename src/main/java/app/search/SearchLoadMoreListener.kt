/*
 * Loads the next results page when the list is scrolled to its end, starting activity.searchGames
 * in the activity's lifecycle scope.
 */
package app.search

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsator.page.search.SearchActivity
import kotlinx.coroutines.launch

class SearchLoadMoreListener(
    val activity: SearchActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward scrolls never trigger a load.
        if (dy < 0) return
        val layoutManager = activity.resultList.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val lastItemIndex = totalItemCount - 1
        // request the next page once the end of the list has been reached
        if (totalItemCount > 0 && !activity.loading && activity.hasMore && lastVisibleItem >= lastItemIndex) {
            // Any earlier job is cancelled first so only one page request runs; e.g. with 20
            // items, showing position 19 meets lastItemIndex 19 and loads the next page.
            activity.searchJob?.cancel()
            activity.searchJob = activity.lifecycleScope.launch { activity.searchGames(activity.keyword, activity.page) }
        }
    }
}
