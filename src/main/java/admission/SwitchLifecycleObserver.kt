package admission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.booster2.SolteZoManager
import com.bumptech.glide.f
import kotlin.jvm.internal.Ref

/**
 * Ends a confirmed switch (f.C, kind 0) when its page is destroyed: the target manager's admission
 * request is dropped, so a late result is ignored, this observer removes itself and the pending
 * attempt and its dialog are cleared.
 */
class SwitchLifecycleObserver(
    private val kind: Int,
    private val connection: SolteZoManager,
    private val owner: LifecycleOwner,
    private val self: Ref.ObjectRef<LifecycleObserver>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        if (connection.requesting) {
            connection.requestSeq++
            connection.requesting = false
        }
        self.element?.let { owner.lifecycle.removeObserver(it) }
        f.r("startConfirmedSwitch")
    }
}
