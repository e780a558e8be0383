/*
 * Registers a ResumeStateObserver that shares the given state with the lifecycle of
 * lifecycleOwner, then returns a k1_2 built from the owner and that observer.
 */
package app.compose

import androidx.compose.foundation.lazy.layout.k1_2
import androidx.compose.runtime.b1
import androidx.compose.runtime.l0
import androidx.lifecycle.LifecycleOwner

class LifecycleEffect(val lifecycleOwner: LifecycleOwner, val state: b1, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        it as l0
        return when (kind) {
            0 -> {
                val observer = ResumeStateObserver(state, 0)
                // The observer is added before k1_2 receives it, so it is already registered when
                // that object exists.
                lifecycleOwner.lifecycle.addObserver(observer)
                // The two kinds differ only in the ResumeStateObserver mode (0 or 1) and the k1_2
                // tag (2 or 4).
                k1_2(2, lifecycleOwner, observer)
            }

            else -> {
                val observer = ResumeStateObserver(state, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                k1_2(4, lifecycleOwner, observer)
            }
        }
    }
}
