/*
 * Runs a paged game search. The input field, search button, clear button and the empty view's
 * retry button hand off to listener classes that call back into this activity, and scrolling the
 * result list triggers further pages. searchGames fetches one page through SearchManager while the
 * loading flags are set. appendResults then adds the rows and moves page and hasMore forward, or
 * shows the empty view. resetSearch returns the keyword, paging counters and adapter contents to
 * their starting state.
 */
package com.obsator.page.search

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.FailureResult
import app.core.GamesSuccess
import app.banner.ClickHandler
import com.dalbemex.sysavik.BaseActivity
import com.obsator.R
import kotlinx.coroutines.Job
import app.boost2.BoostTimer
import app.search.GameBoostCallback
import app.search.SearchActionListener
import app.search.SearchEditorActionListener
import app.search.SearchLoadMoreListener
import app.search.SearchManager
import app.search.SearchResultAdapter

class SearchActivity : BaseActivity() {

    var hasMore = true
    var keyword = ""

    val searchInput by lazy {
        findViewById<EditText>(R.id.et_search)
    }

    val clearButton by lazy {
        findViewById<View>(R.id.iv_clear)
    }

    val searchButton by lazy {
        findViewById<TextView>(R.id.tv_search_title)
    }

    val resultList by lazy {
        findViewById<RecyclerView>(R.id.rv_search_result)
    }

    val resultAdapter by lazy {
        SearchResultAdapter(this)
    }

    val emptyView by lazy {
        findViewById<View>(R.id.include_empty_layout)
    }

    val retryButton by lazy {
        findViewById<View>(R.id.tv_empty_des)
    }

    /**
     * A page holding fewer than this many results is taken as the last one.
     */
    val pageSize = 10
    /**
     * Next page to request; appendResults raises it after each full page, and resetSearch puts it
     * back to 1.
     */
    var page = 1
    var loading = false
    @JvmField
    var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pz_activity_search)
        applyTransparentStatusBar()
        searchInput.apply {
            isSingleLine = true
            inputType = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            requestFocus()
            setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity))
            setOnClickListener(ClickHandler(5))
            addTextChangedListener(
                com.google.android.material.search.j(this@SearchActivity, 1)
            )
        }

        resultList.apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = resultAdapter
            addOnScrollListener(SearchLoadMoreListener(this@SearchActivity))
        }
        searchButton.setOnClickListener(SearchActionListener(this@SearchActivity,1))
        clearButton.setOnClickListener(SearchActionListener(this@SearchActivity,2))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On a press outside the focused text field, the field loses focus and the soft keyboard
        // is hidden; the event is then dispatched as usual either way.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val rect = Rect()
                currentFocus.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus.clearFocus()
                    try {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The result rows' boost-time listeners hold this screen, so they go with it.
        BoostTimer.listeners.removeAll { it is GameBoostCallback && it.holder.activity === this }
    }

    /**
     * Clears the adapter's rows, its loading and end-footer flags and its keyword, then refreshes
     * the whole list since every row may have changed.
     */
    fun resetSearch() {
        hasMore = true
        keyword = ""
        emptyView.isVisible = false
        page = 1
        val adapter = resultAdapter
        adapter.loading = false
        adapter.endReached = false
        adapter.items.clear()
        adapter.keyword = ""
        adapter.notifyDataSetChanged()
    }

    /**
     * Sets both loading flags and the keyword before the request. The finally block clears the
     * loading flags whether the call succeeds, fails or throws, and any exception shows the empty
     * view instead of reaching the caller.
     */
    suspend fun searchGames(text: String, currentPage: Int) {
        try {
            loading = true
            emptyView.isVisible = false
            resultAdapter.setLoading(true)
            keyword = text
            resultAdapter.keyword = text
            val result = SearchManager.searchGames(text, currentPage)
            resultAdapter.setLoading(false)
            when (result) {
                is GamesSuccess -> appendResults(result.data)
                is FailureResult -> showEmptyState()
            }
        } catch (e: Exception) {
            showEmptyState()
        } finally {
            loading = false
            resultAdapter.setLoading(false)
        }
    }

    fun showEmptyState() {
        emptyView.isVisible = true
        retryButton.setOnClickListener(SearchActionListener(this@SearchActivity,0))
    }

    /**
     * A result that is not a list counts as a failure. For a list, 10 or more rows mean another
     * page may follow, so page goes from 1 to 2. With 7 rows, hasMore becomes false and the end
     * footer is inserted after the rows are added. An empty list shows the empty view.
     */
    fun appendResults(list: Any?) {
        if (list is List<*>) {
            if (list.size >= pageSize) {
                hasMore = true
                page++
            } else {
                hasMore = false
            }
        } else {
            showEmptyState()
            return
        }
        try {
            if (list.isEmpty()) {
                showEmptyState()
            } else {
                val adapter = resultAdapter
                val items = adapter.items
                val size = items.size
                items.addAll(list as List<Nothing>)
                // Only the newly added range is announced, starting at the old item count, so
                // existing rows are not rebound.
                adapter.notifyItemRangeInserted(size, list.size)
                if (list.isNotEmpty() && !hasMore) {
                    // Append the end footer once when the last page has been loaded
                    val endAdapter = resultAdapter
                    if (!endAdapter.endReached) {
                        endAdapter.loading = false
                        endAdapter.endReached = true
                        // The footer sits just past the last item, and the endReached check keeps
                        // a second call from inserting it again until resetSearch clears the flag.
                        endAdapter.notifyItemInserted(endAdapter.items.size)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
