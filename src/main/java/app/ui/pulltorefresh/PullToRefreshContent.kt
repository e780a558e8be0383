/*
 * When the composer's check on n passes, this forwards state, header, content and refreshing to
 * AbstractSerialEncoder.renderSplitLayoutWithState. It passes fixed 0f and 0 leading arguments and
 * a value built from k1_2.c and e.a(0). Otherwise it calls composer.R().
 */
package app.ui.pulltorefresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.u

import d2.k1_2

import compose.memo.ComposableLambda

import j2.e

import app.util2.AbstractSerialEncoder

import s3.g

/**
 * 下拉刷新容器的内容：把状态、头部和正文交给 [AbstractSerialEncoder.renderSplitLayoutWithState] 绘制。
 */
@Suppress("PackageDirectoryMismatch")
class PullToRefreshContent(
    @JvmField val state: FloatRange,
    @JvmField val refreshing: Boolean,
    @JvmField val header: ComposableLambda,
    @JvmField val content: ComposableLambda,
) : (BoxScope, u, Int) -> Unit {
    override fun invoke(boxScope: BoxScope, composer: u, n: Int) {
        if (composer.O(n and 1, (n and 0x11) != 16)) {
            AbstractSerialEncoder.renderSplitLayoutWithState(
                0f,
                0,
                composer,
                state,
                header,
                content,
                g.a(k1_2.c, e.a(0)),
                refreshing,
            )
        } else {
            composer.R()
        }
    }
}
