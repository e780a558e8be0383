package app.monitor5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The VIP recharge page's scrolling list (SubscriptionPageLambda): a lazy column whose [content]
 * declares the page's items (ContentLambda). The arguments are the lazy column's, in its order; a
 * set bit of [defaults] leaves that argument at its default (bit 0 modifier, bit 6 scrolling
 * enabled). Hands on to the lazy column (z.c_2.a).
 */
object SubscriptionContentKt {
    @JvmStatic
    fun SubscriptionContent(
        modifier: Any?,
        state: Any?,
        contentPadding: Any?,
        verticalArrangement: Any?,
        horizontalAlignment: Any?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        overscrollEffect: Any?,
        content: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        z.c_2.a(
            if (defaults and 1 != 0 || modifier == null) Modifier else modifier as Modifier,
            state,
            contentPadding,
            verticalArrangement,
            horizontalAlignment,
            flingBehavior,
            if (defaults and 64 != 0) true else userScrollEnabled,
            overscrollEffect,
            content,
            composer,
            changed,
        )
    }
}
