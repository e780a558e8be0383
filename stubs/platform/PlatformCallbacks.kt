// Stand-ins for Jetpack Compose UI platform pieces under the names the code gives them (platform.*):
// the component callbacks its resource caches register, the wrapped composition, the frame
// dispatcher, the text input session. Compose is not served: nothing is measured, drawn or typed.
package platform

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicReference

/** Callbacks a context-scoped cache registers (the stand-in keeps no cache to clear). */
open class ContextCallbacks : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}
}

/** Callbacks an application-scoped cache registers (the stand-in keeps no cache to clear). */
open class ApplicationCallbacks : ContextCallbacks()

/** The view tree owners a composition view hands its content. */
class OwnerHolder(val lifecycleOwner: LifecycleOwner)

/** A composition whose content B sets (Composition.setContent). */
class CompositionRef(val composition: Composition) {
    @Suppress("UNCHECKED_CAST")
    fun B(content: Any?) {
        composition.setContent(content as Function2<Composer, Int, Unit>)
    }
}

/** A composition set up once its lifecycle is created (Compose's WrappedComposition). */
class CompositionWrapper(val original: CompositionRef) : LifecycleEventObserver {
    var disposed: Boolean = false
    var lifecycle: Lifecycle? = null
    var lastContent: Function2<Any?, Any?, Any?>? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true
            original.composition.dispose()
        } else if (event == Lifecycle.Event.ON_CREATE && !disposed) {
            lastContent?.let { original.B(it) }
        }
    }
}

/** The wrapped composition's content lambda: runs the content that was set (kind 1). */
class ContentLambda(wrapper: Any?, val content: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Any?, Any?) -> Any?).invoke(composer, changed)
}

/** A frame callback waiting for the next frame. */
interface FrameListener : Choreographer.FrameCallback

/** Frame callbacks waiting for the next frame, guarded by lock. */
open class FrameDispatcher {
    val lock: Any = Any()
    val pendingCallbacks: MutableList<FrameListener> = ArrayList()
}

/** The connections an input method session handed out (Compose's MutableVector). */
class ConnectionList {
    var content: Array<Any?> = arrayOfNulls(16)
        private set
    var size: Int = 0
        private set

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

/** One input method session: the request it serves and the connections it handed out. */
class InputSession(request: Any?, onConnectionClosed: () -> Any?) {
    val lock: Any = Any()
    var disposed: Boolean = false
    val connections: ConnectionList = ConnectionList()
}

/** The IME side of a view's text input: dispose asks the IME to restart input on the view. */
class InputController(private val view: View?) {
    fun dispose() {
        val target = view ?: return
        val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.restartInput(target)
    }
}

/** A view's text input state: the pending session and the IME controller. */
class InputServiceState(val pendingSession: AtomicReference<Any?>, val controller: InputController)

/** The text input session of a host view. */
interface PlatformInputSession {
    val inputService: InputServiceState

    /** What ends [session] when the coroutine running it completes or is cancelled. */
    fun sessionDisposer(session: Any?): (Throwable?) -> Unit
}
