package app.booster.request

import android.view.View
import java.lang.ref.WeakReference

/**
 * One-argument callback whose body [kind] selects. The program builds kind 20 only
 * (ReplayManager.trackView: drops the weak references to a root view that left); the other kinds
 * stand in ComposeCallbackRoles, out of the build.
 */
class ComposeCallback(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? = when (kind) {
        // Matches references whose referent equals the captured view.
        20 -> (obj as WeakReference<*>).get() == (captured as View?)
        else -> throw IllegalArgumentException("ComposeCallback kind $kind")
    }
}
