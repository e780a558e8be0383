// Stand-in name: Compose Material 3's PullToRefreshBox (z2.l.b) under the minified name the
// program's pull-to-refresh page uses; it hands on to the stand-in in refresh.PullRefresh. Compose
// is not served.
package z2

import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import refresh.PullRefresh

object l {
    /** PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content). */
    @JvmStatic
    fun b(
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
        modifier: o3.p?,
        state: PullToRefreshStateImpl,
        contentAlignment: Alignment?,
        indicator: Any?,
        content: Function3<Any?, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
    ) = PullRefresh.box(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content, composer, changed)
}
