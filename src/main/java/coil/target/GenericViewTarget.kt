package coil.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import transitions.TransitionTarget

/**
 * A target that shows the image in a view ([d]). It follows the request's lifecycle: an animated
 * drawable runs only while the lifecycle is started.
 */
abstract class GenericViewTarget<T : View> : TransitionTarget, DefaultLifecycleObserver {
    private var isStarted = false

    abstract override fun d(): T

    abstract override var drawable: Drawable?

    override fun onStart(placeholder: Drawable?) = updateDrawable(placeholder)

    override fun onSuccess(result: Drawable) = updateDrawable(result)

    override fun onError(error: Drawable?) = updateDrawable(error)

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    /** Swaps the shown drawable, stopping the old one's animation and starting the new one's. */
    protected fun updateDrawable(drawable: Drawable?) {
        (this.drawable as? Animatable)?.stop()
        this.drawable = drawable
        updateAnimation()
    }

    protected fun updateAnimation() {
        val animatable = drawable as? Animatable ?: return
        if (isStarted) animatable.start() else animatable.stop()
    }
}
