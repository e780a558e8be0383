// Stand-in for Jetpack Compose Material 3's rememberPullToRefreshState and PullToRefreshBox
// (androidx.compose.material3.pulltorefresh) under the name refresh.PullRefresh that the tools page's
// list calls; Compose is not served. The box is one layout node that carries the refreshing flag and
// the refresh callback (a host can fire it), around the content.
package refresh

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Layout
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** What a pull-to-refresh box carries: whether it refreshes and what a pull asks for. */
data class PullRefreshElement(
    val state: PullToRefreshStateImpl,
    val isRefreshing: Boolean,
    val onRefresh: () -> Any?,
) : Modifier.Element

object PullRefresh {
    /** rememberPullToRefreshState: one state kept at this place of the composition. */
    @JvmStatic
    fun rememberState(composer: Composer): PullToRefreshStateImpl {
        val remembered = composer.rememberedValue()
        if (remembered === o_2.b) {
            return PullToRefreshStateImpl().also { composer.updateRememberedValue(it) }
        }
        return remembered as PullToRefreshStateImpl
    }

    /** PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content). */
    @JvmStatic
    fun box(
        isRefreshing: Boolean,
        onRefresh: () -> Any?,
        modifier: Modifier?,
        state: PullToRefreshStateImpl,
        contentAlignment: Alignment?,
        indicator: Any?,
        content: Function3<Any?, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        Layout(
            composer,
            BoxMeasurePolicy(contentAlignment ?: Alignment.TopStart, false),
            (modifier ?: Modifier).then(PullRefreshElement(state, isRefreshing, onRefresh)),
        ) { content.invoke(BoxScopeInstance, composer, 0) }
    }
}
