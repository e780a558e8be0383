/*
 * Routes lifecycle events to one of five reactions chosen by kind, casting target to the type that
 * reaction needs. Reactions include clearing a flag, disposing a composition, retrying on resume,
 * and tracking a started state on a CacheStore.
 */
package app.dispatch4

import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.maintab.MainTabLazyProvider
import app.util2.CacheStore
import com.obsator.page.maintab.ObsaTorMainActivity
import kotlin.jvm.internal.Ref
import yads.va4

/**
 * A target of the wrong type for its kind throws ClassCastException on the first event.
 */
class LifecycleDispatcher(private val target: Any, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> va4.a(target as va4, source, event)
            1 -> {
                // The flag is only ever cleared here, never set back to true.
                val state = target as Ref.BooleanRef
                if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    state.element = false
                }
            }
            2 -> {
                val view = target as AbstractComposeView
                if (event == Lifecycle.Event.ON_DESTROY) {
                    view.disposeComposition()
                }
            }
            3 -> {
                // retryHandler.first must return a Boolean that decides the retry, and third
                // performs it. second is not used.
                val retry = (target as ObsaTorMainActivity).retryHandler
                if (event == Lifecycle.Event.ON_RESUME) {
                    val shouldRetry = (retry.first as MainTabLazyProvider).invoke() as Boolean
                    if (shouldRetry) {
                        (retry.third as MainTabLazyProvider).invoke()
                    }
                }
            }
            else -> {
                // ON_START sets isStarted and ON_STOP clears it. Other events leave it as it is.
                val tracker = target as CacheStore
                if (event == Lifecycle.Event.ON_START) {
                    tracker.isStarted = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.isStarted = false
                }
            }
        }
    }
}
