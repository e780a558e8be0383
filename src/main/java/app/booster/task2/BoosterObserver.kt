/*
 * Routes callbacks from the fragment's observers into BoosterFragment view updates, with kind
 * fixed at construction choosing how the argument is cast and handled. Kind 0 and any kind outside
 * 0 to 3 take a NetworkStatus and post an ActivityTask to the fragment's main handler saying
 * whether it equals connect; kind 0 also retries the page when the view model is in Fail. Kind 1
 * drives the swipe-refresh spinner from a PageState, kind 3 only refreshes the network error
 * banner, and kind 2 turns an event source and ApiResult pair into the error, empty or list view.
 * An argument of the wrong type throws from its cast, and invoke otherwise returns Unit.
 */
package app.booster.task2

import android.view.View

import app.result.ApiFailure
import app.result.ListResult
import app.result.ApiResult as ResultState
import app.item.ItemData
import app.item.ItemType
import app.maintab.FragmentType
import app.network.NetworkStatus
import app.state.Fail
import app.state.InstallEventType
import app.state.PageState
import app.state.PageStateSingleton
import app.state.PageStateSuccess
import app.accelerate.result.ActivityTask
import com.obsator.R
import com.obsator.booster.ServiceGameInfo
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.maintab.ObsaTorMainActivity

// kind selects which of the fragment's observers this instance backs.
class BoosterObserver(
    @JvmField val fragment: BoosterFragment,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val status = p1 as NetworkStatus
                val fragment = this.fragment
                fragment.logger.log(4, "systemNetworkStatusListener, $status")
                // Only a failed page is re-requested, so a status change while loading or showing
                // data does not restart the request; the retry happens whatever the new status is.
                if (fragment.viewModel.state.value is Fail) {
                    fragment.viewModel.requestPage(InstallEventType.refresh)
                }
                val connected = status == NetworkStatus.connect
                // Posted rather than run inline, so the task runs on the main handler's thread
                // whichever thread delivered the status.
                fragment.mainHandler.post(ActivityTask(connected, fragment))
            }
            1 -> {
                val pageState = p1 as PageState
                val fragment = this.fragment
                val logger = fragment.logger
                logger.log(4, "initObserve, \u9875\u9762\u72b6\u6001\u53d1\u751f\u53d8\u5316: $pageState")
                logger.log(4, "refreshPage, $pageState")
                // The spinner shows for LOADING and REFRESHING and stops for Fail and success; any
                // other PageState throws NoWhenBranchMatchedException before the banner update.
                when {
                    pageState is Fail -> fragment.swipeRefreshLayout.isRefreshing = false
                    pageState == PageStateSingleton.LOADING -> fragment.swipeRefreshLayout.isRefreshing = true
                    pageState == PageStateSingleton.REFRESHING -> fragment.swipeRefreshLayout.isRefreshing = true
                    pageState == PageStateSuccess.INSTANCE -> fragment.swipeRefreshLayout.isRefreshing = false
                    else -> throw NoWhenBranchMatchedException()
                }
                fragment.updateNetworkErrorBanner()
            }
            2 -> {
                val (first, second) = p1 as Pair<*, *>
                val source = first as InstallEventType
                val result = second as ResultState
                val fragment = this.fragment
                val logger = fragment.logger
                val summary = result.summary()
                logger.log(
                    4,
                    "receive games change, \u9875\u9762\u6570\u636e, source: $source, \u53d1\u751f\u53d8\u5316: $summary"
                )
                if (result is ApiFailure) {
                    logger.log(4, "refreshFailView, $source, $result")
                    // A detached fragment has no context, so the error text falls back to an empty
                    // string.
                    val errorMessage = fragment.context?.getString(R.string.network_error) ?: ""
                    fragment.errorView.setErrorText(errorMessage)
                    fragment.errorView.visibility = View.VISIBLE
                    fragment.emptyView.visibility = View.GONE
                    fragment.swipeRefreshLayout.visibility = View.GONE
                } else {
                    // Only ApiFailure and ListResult are handled; any other result type throws.
                    if (result !is ListResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    val data = result.data
                    if (data !is List<*>) {
                        logger.log(5, "refreshWhenGamesChange, data type[${data.javaClass}] error")
                    } else if (data.isEmpty()) {
                        // With empty data, code 2 shows the plain empty view, code 3 the
                        // filter-empty view plus a jump to the games tab, and any other code
                        // leaves the views as they are.
                        when (result.code) {
                            2 -> fragment.refreshEmptyView(source)
                            3 -> {
                                logger.log(4, "refreshFilterEmptyView, $source")
                                fragment.emptyView.visibility = View.VISIBLE
                                fragment.errorView.visibility = View.GONE
                                fragment.swipeRefreshLayout.visibility = View.GONE
                                (fragment.requireActivity() as? ObsaTorMainActivity)?.navigateTo(FragmentType.GAMES)
                            }
                        }
                    } else if (data.firstOrNull() !is ServiceGameInfo) {
                        // Only the first element is type-checked; a later element of another type
                        // makes the cast in the mapping below throw.
                        logger.log(5, "refreshWhenGamesChange, data type[${data.firstOrNull()}] error")
                        fragment.refreshEmptyView(source)
                    } else {
                        val adapter = fragment.adapter
                        val size = data.size
                        val packageNames = data.map { (it as ServiceGameInfo).packageName }
                        logger.log(3, "refreshSuccessView, size[$size], $packageNames")
                        fragment.errorView.visibility = View.GONE
                        fragment.emptyView.visibility = View.GONE
                        fragment.swipeRefreshLayout.visibility = View.VISIBLE
                        // Example: a loadMore batch of 3 with 5 items already in the adapter gets
                        // positions 5, 6 and 7, while any other source numbers them from 0.
                        val items = data.mapIndexed { index, element ->
                            val info = element as ServiceGameInfo
                            // Loaded-more items continue after the ones already shown
                            val position = index + if (source == InstallEventType.loadMore) adapter.currentItems().size else 0
                            ItemData(info, info.gameId, ItemType.TYPE_BOOST_GAME, position)
                        }
                        // Chosen by ordinal: 1 goes through appendUniqueItems, 0, 2 and 3 replace
                        // the list, and a larger ordinal throws.
                        when (source.ordinal) {
                            0 -> adapter.replaceItems(items)
                            1 -> adapter.appendUniqueItems(items)
                            2 -> adapter.replaceItems(items)
                            3 -> adapter.replaceItems(items)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val isConnected = p1 as Boolean
                val fragment = this.fragment
                fragment.logger.log(3, "\u7f51\u7edc\u72b6\u6001\u53d8\u5316: isConnected=$isConnected")
                fragment.updateNetworkErrorBanner()
            }
            else -> {
                val status = p1 as NetworkStatus
                val fragment = this.fragment
                fragment.logger.log(4, "boosterNetworkStatusListener, $status")
                val connected = status == NetworkStatus.connect
                // Unlike kind 0, this path posts the task without re-requesting a failed page.
                fragment.mainHandler.post(ActivityTask(connected, fragment))
            }
        }
        return Unit
    }
}
