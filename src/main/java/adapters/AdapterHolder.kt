package adapters

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A paged list's adapters: the content adapter followed by the load-state footer ([loadState]),
 * joined in [adapter], the one the RecyclerView shows. [onLoadMore] asks for the next page; the
 * footer calls it when it comes into view while more pages may follow, and when its retry is tapped.
 */
class AdapterHolder(
    val contentAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    onLoadMore: () -> Unit,
) {
    val loadState = LoadStateFooterAdapter(onLoadMore)

    val adapter = ConcatAdapter(contentAdapter, loadState)
}
