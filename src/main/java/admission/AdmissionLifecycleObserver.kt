package admission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.f
import com.obsator.page.accelerate.AccelerateResultActivity
import kotlin.jvm.internal.Ref
import pagewatch.SubtitleHelper

/**
 * Ends a boost admission (f.B) when its page is destroyed: the entry stops being active, the page
 * watch closes, this observer removes itself and the pending attempt and its dialog are cleared.
 */
class AdmissionLifecycleObserver(
    private val localActive: Ref.BooleanRef,
    private val pageWatcher: SubtitleHelper,
    private val owner: LifecycleOwner,
    private val self: Ref.ObjectRef<LifecycleObserver>,
    private val attemptKey: String,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        localActive.element = false
        pageWatcher.close()
        self.element?.let { owner.lifecycle.removeObserver(it) }
        AccelerateResultActivity.LOG.log(4, "checkBeforeOpeningBoost page destroyed attemptKey=$attemptKey")
        f.r("checkBeforeOpeningBoost")
    }
}
