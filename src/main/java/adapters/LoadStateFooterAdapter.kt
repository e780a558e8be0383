package adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.paging.state.LoadState
import app.paging.state.LoadStateError
import app.paging.state.LoadStateLoading
import app.paging.state.LoadStateNone
import app.paging.state.LoadStateNotLoading
import com.obsator.R

/**
 * The footer under a paged list: one row that tells the load state (loading, failed with a tap to
 * retry, no more data). NotLoading(false), the state after a page that may have a successor, shows
 * no row text of its own: binding it (the list's end reached) asks for the next page at once.
 * With no state set, or LoadStateNone, the footer has no row.
 */
class LoadStateFooterAdapter(private val onLoadMore: () -> Unit) :
    RecyclerView.Adapter<LoadStateFooterAdapter.FooterHolder>() {

    var loadState: LoadState? = null
        private set

    /** Shows [state]; asking for the next page while one is loading does nothing. */
    fun setLoadState(state: LoadState) {
        val hadRow = hasRow(loadState)
        loadState = state
        val hasRow = hasRow(state)
        when {
            hadRow && hasRow -> notifyItemChanged(0)
            hadRow -> notifyItemRemoved(0)
            hasRow -> notifyItemInserted(0)
        }
    }

    private fun hasRow(state: LoadState?): Boolean = state != null && state !is LoadStateNone

    override fun getItemCount(): Int = if (hasRow(loadState)) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterHolder {
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            val pad = (16 * parent.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            textSize = 12f
        }
        return FooterHolder(text)
    }

    override fun onBindViewHolder(holder: FooterHolder, position: Int) {
        val text = holder.itemView as TextView
        when (val state = loadState) {
            is LoadStateLoading -> text.setText(R.string.brvah_loading)
            is LoadStateError -> text.setText(R.string.brvah_load_failed)
            is LoadStateNotLoading -> if (state.endOfPaginationReached) text.setText(R.string.brvah_load_end) else text.text = ""
            else -> text.text = ""
        }
        // Only a failed load can be retried by a tap.
        text.setOnClickListener(if (loadState is LoadStateError) android.view.View.OnClickListener { onLoadMore() } else null)
        val state = loadState
        if (state is LoadStateNotLoading && !state.endOfPaginationReached) {
            // The list's end came into view with more pages to come: load the next one. Posted, as
            // the loader changes this adapter's state and RecyclerView forbids that during layout.
            text.post { if (loadState === state) onLoadMore() }
        }
    }

    class FooterHolder(view: TextView) : RecyclerView.ViewHolder(view)
}
