/*
 * Exposes the recommended games and the page state as read-only LiveData. refresh launches a
 * coroutine that fetches games through the lazily built repository, publishes the (source, result)
 * pair, and then sets the page state to Fail or success. Each call launches its own coroutine, so
 * overlapping refreshes publish in the order their fetches finish.
 */
package app.util5

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.BaseResult
import app.core.FailureResult
import app.log.VerificationLogger
import app.state.Fail
import app.state.InstallEventType
import app.state.PageState
import app.state.PageStateSingleton
import app.state.PageStateSuccess
import kotlinx.coroutines.launch

class RecommendViewModel(
    application: Application
) : AndroidViewModel(
    application
) {
    val TAG: VerificationLogger = VerificationLogger("RecommendViewModelLog")

    // 游戏的mutable数据
    private val _mutableGames = MutableLiveData<Pair<InstallEventType, BaseResult>>()
    val games: LiveData<Pair<InstallEventType, BaseResult>> = _mutableGames

    // 游戏的mutable页面状态
    private val _mutablePageState = MutableLiveData<PageState>()
    val pageState: LiveData<PageState> = _mutablePageState

    // 数据仓库，首次使用时创建
    val repository: RecommendRepository by lazy { RecommendRepository() }

    /**
     * @param source 刷新类型
     */
    fun refresh(
         source: InstallEventType
    ) {
        viewModelScope.launch {
            // A refresh shows the spinner while it loads; the result ends it as success or failure.
            if (source == InstallEventType.refresh) {
                _mutablePageState.value = PageStateSingleton.REFRESHING
            }
            // The first refresh creates the repository through lazy, and later calls reuse it.
            val result = repository.fetchGames(source)
            // games is set before pageState, and setValue notifies active observers synchronously,
            // so observers see the new data before the spinner stops.
            _mutableGames.value = source to result
            // A FailureResult with code 500 and message "x" becomes Fail(500, "x"). Any other
            // result becomes PageStateSuccess.INSTANCE.
            _mutablePageState.value = if (result is FailureResult) Fail(result.code, result.msg) else PageStateSuccess.INSTANCE
        }
    }

}
