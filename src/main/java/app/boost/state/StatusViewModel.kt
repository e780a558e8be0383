/*
 * Holds the latest banner list in a state flow that starts empty. refreshState fetches through the
 * store's service and replaces the whole list.
 */
package app.boost.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.banner5.BannerAd
import app.banner5.BannerRequest
import app.banner5.BannerStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 缓存最近一次拉取到的状态.
 */
class StatusViewModel(
    savedStateHandle: SavedStateHandle,
    val statusSource: BannerStore,
) : ViewModel() {

    /**
     * 拉取一次状态, 并写入 [state].
     */
    suspend fun refreshState(request: BannerRequest) {
        // 调用到 banner 刷新接口
        mutableState.value = statusSource.repository.service.fetchBanners(request)
    }

    // 最近一次拉取的结果
    val mutableState = MutableStateFlow<List<BannerAd>>(emptyList())
    /**
     * A read-only view of mutableState for collectors. If fetchBanners throws, the assignment
     * never runs and the previous list stays.
     */
    val state: StateFlow<List<BannerAd>> = mutableState.asStateFlow()

}
