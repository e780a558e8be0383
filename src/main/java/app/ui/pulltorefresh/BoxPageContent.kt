/*
 * When the composer's check passes, this BoxScope content hands enabled, onRetry, modifier and a
 * content lambda to l.b. Otherwise it calls composer.R(). The content lambda wraps a
 * PullToRefreshContent built from scrollState, reverse, header and content, keyed by 2017136005.
 */
package app.ui.pulltorefresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.u

import d2.k1_2

import compose.memo.ComposableLambda
import compose.memo.i

import z2.l

/**
 * 页面内容区：下拉刷新容器，容器内的内容由 [PullToRefreshContent] 绘制。
 */
@Suppress("PackageDirectoryMismatch")
class BoxPageContent(
    @JvmField val enabled: Boolean,
    @JvmField val onRetry: () -> Unit,
    @JvmField val modifier: PullToRefreshStateImpl,
    @JvmField val scrollState: FloatRange,
    @JvmField val reverse: Boolean,
    @JvmField val header: ComposableLambda,
    @JvmField val content: ComposableLambda,
) : (BoxScope, u, Int) -> Unit {
    override fun invoke(boxPageState: BoxScope, composer: u, n: Int) {
        // Example: n = 17 gives (n and 1) = 1 and (n and 0x11) = 17, so the second argument is
        // true; n = 16 gives 0 and false.
        if (composer.O(n and 1, (n and 0x11) != 16)) {
            l.b(
                enabled,
                onRetry,
                k1_2.c,
                modifier,
                null,
                null,
                i.c(2017136005, PullToRefreshContent(scrollState, reverse, header, content), composer),
                composer,
                1573248,
            )
        } else {
            composer.R()
        }
    }
}
