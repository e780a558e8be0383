package app.compose.bridge

import androidx.compose.ui.platform.AbstractComposeView
import app.work.ListenerRemoval
import com.google.android.gms.internal.ads.g10_2
import errors.Preconditions
import refs.RefActionInvoker
import strategy.StrategyProvider

/**
 * attacher and detacher are separate instances, but the class itself holds no per-instance state.
 */
class ViewDisposerProvider : bc0.h, CompositionDisposalStrategy, StrategyProvider {
    companion object {
        val attacher = ViewDisposerProvider()
        val detacher = ViewDisposerProvider()
        val sharedStore = VipMemberState()
    }

    override fun createDisposer(view: AbstractComposeView): () -> Any? {
        // An attached view must have a ViewTreeLifecycleOwner. Without one, this throws
        // IllegalStateException with the view in the message.
        if (view.isAttachedToWindow) {
            val lifecycleOwner = androidx.lifecycle.x0.e(view)
            if (lifecycleOwner == null) {
                Preconditions.throwIllegalState("View tree for $view has no ViewTreeLifecycleOwner")
            }
            return BoundedJsonWriter.createLifecycleDisposer(view, lifecycleOwner.lifecycle)
        } else {
            val cancelled = kotlin.jvm.internal.d0(0)
            val attachListener = g10_2(view, cancelled, 2)
            view.addOnAttachStateChangeListener(attachListener)
            // cancelled.b is set only after the listener is registered. The returned invoker
            // reaches it through cancelled, not through a copy.
            cancelled.b = ListenerRemoval(20, view, attachListener)
            return RefActionInvoker(cancelled, 1)
        }
    }
}
