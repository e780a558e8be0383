package com.google.android.gms.internal.ads

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewTreeLifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * Attach listeners, by kind. 2: ViewDisposerProvider's wait for a not yet attached compose view:
 * on attach it installs the lifecycle disposer of the view tree's owner in disposer and removes
 * itself.
 */
class g10_2(
    private val view: AbstractComposeView,
    private val disposer: Ref.ObjectRef<Any?>,
    private val kind: Int,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            2 -> {
                val owner = ViewTreeLifecycleOwner.get(view)
                    ?: throw IllegalStateException("View tree for $view has no ViewTreeLifecycleOwner")
                disposer.element = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(owner.lifecycle).createDisposer(view)
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
