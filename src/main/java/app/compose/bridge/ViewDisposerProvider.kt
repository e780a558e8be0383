/*
 * Chooses how a compose view's composition is disposed, depending on whether the view is attached
 * to a window. An attached view gets a disposer tied to its tree lifecycle owner's lifecycle. An
 * unattached view gets an attach-state listener, and the returned RefActionInvoker reads the
 * removal action through the shared Ref. The companion holds two separate instances and one
 * VipMemberState.
 */
package app.compose.bridge

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.work.ListenerRemoval
import com.google.android.gms.internal.ads.g10_2
import kotlin.jvm.internal.Ref
import refs.RefActionInvoker
import strategy.StrategyProvider

class ViewDisposerProvider : bc0.h, CompositionDisposalStrategy, StrategyProvider {
    companion object {
        val attacher = ViewDisposerProvider()
        val detacher = ViewDisposerProvider()
        val sharedStore = VipMemberState()
    }

    override fun createDisposer(view: AbstractComposeView): () -> Any? {
        if (view.isAttachedToWindow) {
            val lifecycleOwner = ViewTreeLifecycleOwner.get(view)
            if (lifecycleOwner == null) {
                // An attached view without a lifecycle owner fails here and gets no other
                // disposer.
                throw IllegalStateException("View tree for $view has no ViewTreeLifecycleOwner")
            }
            return ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner.lifecycle).createDisposer(view)
        } else {
            val cancelled = Ref.ObjectRef<Any?>()
            // The listener receives the same Ref object that the returned invoker later reads.
            val attachListener = g10_2(view, cancelled, 2)
            view.addOnAttachStateChangeListener(attachListener)
            // cancelled.element is set only after the listener is registered. The returned invoker
            // reaches it through cancelled, not through a copy.
            cancelled.element = ListenerRemoval(20, view, attachListener)
            return RefActionInvoker(cancelled, 1)
        }
    }
}
