package accelerate

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.f
import kotlin.jvm.internal.Ref

/**
 * Removes the observer held in the ref from the owner's lifecycle. Kind 0 ends a confirmed switch
 * (f.C), so it also clears that switch's pending attempt and its loading dialog; kind 1 (a node
 * change) only removes the observer.
 */
class ObserverRemover(
    private val owner: LifecycleOwner,
    private val observerRef: Ref.ObjectRef<LifecycleObserver>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        observerRef.element?.let { owner.lifecycle.removeObserver(it) }
        if (kind == 0) {
            f.r("startConfirmedSwitch")
        }
        return Unit
    }
}
