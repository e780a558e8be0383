/*
 * Keeps the booster page state: LiveData for the loading state and for page events, and coroutines
 * on viewModelScope that request pages. A game list reaches observers as a pageInit event paired
 * with a ListResult. onBoostGameStarted reorders the games with sortByPriority before posting
 * them. The refresh listener is removed from BoosterState's listeners when the model is cleared.
 */
package app.booster.task2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.booster2.BoosterState
import app.booster2.NodeStore
import app.continuation.StateMachineContinuation
import hf0.CoroutineBuilders
import app.result.ListResult
import app.diag.SortComparator
import app.log.VerificationLogger
import app.state.InstallEventType
import app.state.PageStateSuccess
import com.obsator.booster.ServiceGameInfo

class BoosterViewModel(application: Application) : androidx.lifecycle.AndroidViewModel(application) {
	val logger: VerificationLogger = VerificationLogger("BoosterViewModelLog")
	val loadingState: MutableLiveData<Any?> = MutableLiveData()
	/**
	 * state and event are the same LiveData objects as loadingState and eventState, so observers
	 * of either name see the same values.
	 */
	val state: MutableLiveData<Any?> = loadingState
	val eventState: MutableLiveData<Any?> = MutableLiveData()
	val event: MutableLiveData<Any?> = eventState
	var currentRewardId: String = ""

	/** The package of the last boost that started while this list was shown (SolteZoManager.onConnecting). */
	var lastBoostPackage: String? = null

	/**
	 * A boost of one of the listed games started (off the main thread): the list is sorted again by
	 * node history, which now holds the boosted game's node, and posted as a new page.
	 */
	fun onBoostGameStarted(games: List<ServiceGameInfo>, packageName: String) {
		logger.logRaw(4, "onBoostGameStarted, $packageName")
		// postValue is used because this runs off the main thread.
		eventState.postValue(Pair(InstallEventType.pageInit, ListResult(sortByPriority(this, games))))
	}
	
	init {
		CoroutineBuilders.launch(
			viewModelScope,
			null,
			null,
			androidx.compose.foundation.lazy.layout.x0(
				this,
				null,
				17
			) as Function2<CoroutineScope, Continuation<Unit>, Any?>, 3
		)
	}
	
	val refreshListener: RefreshListener = RefreshListener(this, 0)
	val pageIds: List<*> = emptyList<Any?>()
	
	override fun onCleared() {
		super.onCleared()
		BoosterState.listeners.remove(refreshListener)
	}
	
	fun requestPage(pageInit: InstallEventType) {
		CoroutineBuilders.launch(
			viewModelScope,
			null,
			null,
			StateMachineContinuation(
				pageInit,
				this,
				null,
				17
			) as Function2<CoroutineScope, Continuation<Unit>, Any?>, 3
		)
	}
	
	companion object {
		@JvmStatic
		fun handleFetchSuccess(
			h1: BoosterViewModel,
			j1: ListResult
		) {
			val pageInit = InstallEventType.pageInit
			h1.logger.logRaw(4, "handleFetchSuccess, $pageInit data: " + j1.summary())
			val c = h1.loadingState
			// The state is set only when it is not already success, so state observers are not
			// notified again on every fetch.
			if (c.value !is PageStateSuccess) {
				c.value = PageStateSuccess.INSTANCE
			}
			// Unlike postValue, setValue must run on the main thread.
			h1.eventState.value = Pair(pageInit, j1)
		}
		
		/**
		 * 根据节点历史数据排序游戏列表
		 * 有节点历史的排在前面，没有节点历史的排在后面
		 *
		 * @param games 原始游戏列表
		 * @return 排序后的游戏列表
		 */
		@JvmStatic
		fun sortByPriority(
			h1: BoosterViewModel,
			games: List<ServiceGameInfo>
		):
				List<ServiceGameInfo> {
			// associateBy keeps the last game for a duplicate package name, at the position where
			// that name first appeared.
			val gameMap = games.associateBy { it.packageName }
			val nodeHistoryMap = NodeStore.loadNodes()
				.mapValues { (_, item) -> ((item as Pair<*, *>).first as Number).toLong() }
			// partition keeps map order in both halves, so games without history keep their input
			// order after the sorted ones. For example, inputs A, B, C with history only for C
			// give C, A, B.
			val (hasHistory, noHistory) = gameMap.entries.partition { (ip, _) ->
				ip in nodeHistoryMap
			}
			val sortedWithHistory = hasHistory.sortedWith(SortComparator(nodeHistoryMap, 3))
			return (sortedWithHistory + noHistory).map { it.value }
		}
	}
}
