/*
 * Updates RecommendFragment's views from two kinds of event. Page states turn the refresh spinner
 * on or off. Game results can show the error view with a network-error or end-of-list text, put
 * the load-more footer into an error or finished state, or turn a ServiceGameInfo list into
 * ItemData rows that are added to or replace the adapter's list. Every path returns Unit.
 */
package app.util5

import android.view.View
import app.core.BaseResult
import app.core.FailureResult
import app.core.GamesSuccess
import app.item.ItemData
import app.item.ItemType
import app.paging.state.LoadStateError
import app.paging.state.LoadStateNotLoading
import app.state.Fail
import app.state.InstallEventType
import app.state.PageState
import app.state.PageStateSingleton
import app.state.PageStateSuccess
import com.obsator.R
import com.obsator.booster.ServiceGameInfo
import com.obsator.page.recommend.RecommendFragment

/**
 * Type 0 handles PageState values. Any other type handles (InstallEventType, BaseResult) pairs. A
 * mismatched value throws ClassCastException.
 */
class RecommendStateHandler(
    private val action: RecommendFragment,
    private val type: Int
) : (Any?) -> Any {
    override fun invoke(value1: Any?): Any {
        if (type != 0) {
            val fragment = action
            // The casts are unchecked, so a value that is not a (InstallEventType, BaseResult)
            // pair throws ClassCastException.
            val pair = value1 as Pair<*, *>
            val source = pair.first as InstallEventType
            val result = pair.second as BaseResult
            val log = fragment.logger
            val summary = result.toString()
            log.log(4, "receive games change, 页面数据, source: $source, 发生变化: $summary")
            when (result) {
                is FailureResult -> {
                    log.log(4, "refreshFailView, $source, $result")
                    // A load-more failure puts only the footer in error, so it can offer a retry;
                    // other failures replace the list with the error view.
                    if (source == InstallEventType.loadMore) {
                        log.log(4, "refreshEmptyView, 加载更多, 加载失败.")
                        fragment.adapterHolder.loadState.setLoadState(LoadStateError(result.error))
                        return Unit
                    }
                    // A failure from any other source shows the network_error text and hides the
                    // refresh layout. With no context, the text is empty.
                    fragment.errorView.setErrorText(fragment.context?.getString(R.string.network_error) ?: "")
                    fragment.errorView.visibility = View.VISIBLE
                    fragment.getRefreshLayout().visibility = View.GONE
                }
                is GamesSuccess -> {
                    val data = result.data
                    // Data that is not a List, or a list whose first element is not a
                    // ServiceGameInfo, is only logged, and the views and load state stay as they
                    // are.
                    if (data !is List<*>) {
                        log.log(5, "refreshWhenGamesChange, data type[${data.javaClass}] error")
                    } else if (data.isEmpty()) {
                        log.log(4, "refreshEmptyView, $source")
                        // An empty load-more marks the footer finished with
                        // LoadStateNotLoading(true). An empty result from any other source shows
                        // the brvah_load_end text in place of the list.
                        if (source == InstallEventType.loadMore) {
                            log.log(4, "refreshEmptyView, 加载更多, 数据为空, 加载完成.")
                            fragment.adapterHolder.loadState.setLoadState(LoadStateNotLoading(true))
                        } else {
                            fragment.errorView.setErrorText(fragment.context?.getString(R.string.brvah_load_end) ?: "")
                            fragment.errorView.visibility = View.VISIBLE
                            fragment.getRefreshLayout().visibility = View.GONE
                        }
                    } else if (data.first() !is ServiceGameInfo) {
                        log.log(5, "refreshWhenGamesChange, data type[${data.first()}] error")
                    } else {
                        val adapter = fragment.gameAdapter
                        val size = data.size
                        // Only the first element's type was checked, so these casts assume that
                        // every later element is also a ServiceGameInfo.
                        val names = data.map { (it as ServiceGameInfo).name }
                        log.log(3, "refreshSuccessView, size[$size], $names")
                        fragment.errorView.visibility = View.GONE
                        fragment.getRefreshLayout().visibility = View.VISIBLE
                        val items = data.mapIndexed { index, item ->
                            val info = item as ServiceGameInfo
                            // 加载更多时位置接续已有数据
                            val position = index + if (source == InstallEventType.loadMore) adapter.items.size else 0
                            ItemData(
                                info,
                                info.id,
                                if (position < 3) ItemType.TYPE_RECOMMEND_PODIUM_GAME else ItemType.TYPE_RECOMMEND_NORMAL_GAME,
                                position
                            )
                        }
                        // 仅第 2 种刷新类型追加数据，其余替换列表
                        if (source.ordinal == 1) {
                            adapter.addAll(items)
                        } else {
                            adapter.submitList(items)
                        }
                        // After every successful non-empty update, the footer is reset to
                        // LoadStateNotLoading(false), so automatic load-more can fire again.
                        fragment.adapterHolder.loadState.setLoadState(LoadStateNotLoading(false))
                    }
                }
            }
            return Unit
        }
        // Type 0 only: the value must be a PageState, or this cast throws.
        val state = value1 as PageState
        val log = action.logger
        log.log(4, "receive page state change, 页面状态发生变化: $state")
        log.log(4, "refreshPage, $state")
        // Success and Fail stop the spinner, while LOADING and REFRESHING show it.
        when (state) {
            is PageStateSuccess -> action.getRefreshLayout().isRefreshing = false
            PageStateSingleton.LOADING -> action.getRefreshLayout().isRefreshing = true
            PageStateSingleton.REFRESHING -> action.getRefreshLayout().isRefreshing = true
            is Fail -> action.getRefreshLayout().isRefreshing = false
        }
        return Unit
    }
}
