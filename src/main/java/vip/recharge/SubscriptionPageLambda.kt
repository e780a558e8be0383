/*
 * Three-argument function object that renders SubscriptionContent with a ContentLambda built from
 * its captured state, pages, callbacks, listener and isEnabled. It casts p2 to u and p3 to Int,
 * and p3's low bits decide whether content is rendered or composer.R() runs instead.
 */
package vip.recharge

import androidx.compose.runtime.b1
import androidx.compose.runtime.u
import app.continuation.ContentLambda
import app.model.VipRechargeUiState
import app.monitor5.SubscriptionContentKt

class SubscriptionPageLambda(
    private val state: b1,
    private val pages: ArrayList<*>,
    private val onClose: () -> Unit,
    private val onClick: (Any?) -> Unit,
    private val listener: VipRechargeUiState,
    private val isEnabled: Boolean
) : (Any, Any, Any?) -> Any {
    override fun invoke(p1: Any, p2: Any, p3: Any?): Any {
        p3 as Int
        val composer = p2 as u
        // Example: p3 = 16 gives (16 and 17) == 16, so the second argument is false and bit 0 is
        // clear; p3 = 17 gives true with bit 0 set.
        if (composer.O(p3 and 1, (p3 and 17) != 16)) {
            val invalidate1 = composer.h(pages) or composer.h(listener)
            val invalidate2 = invalidate1 or composer.f(onClose)
            val invalidate3 = invalidate2 or composer.g(isEnabled)
            val invalidate4 = invalidate3 or composer.f(onClick)
            var rememberedValue = composer.L()
            // A new ContentLambda is built and handed to h0 only when any combined check on the
            // captured values is true or L() returns o.a; otherwise the value from L() is reused.
            if (invalidate4 || rememberedValue == androidx.compose.runtime.o.a) {
                val createLambda = ContentLambda(state, pages, onClose, onClick, listener, isEnabled)
                composer.h0(createLambda)
                rememberedValue = createLambda
            }
            SubscriptionContentKt.SubscriptionContent(
                null, null, null, null, null, null, false, null, rememberedValue as (Any?) -> Unit, composer, 0, 511
            )
        } else {
            composer.R()
        }
        return Unit
    }
}
