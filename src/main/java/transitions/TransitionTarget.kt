package transitions

import android.graphics.drawable.Drawable
import android.view.View
import targets.ImageTarget

/** A target a transition can animate: it shows its drawable in the view [d]. */
interface TransitionTarget : ImageTarget {
    /** The view the target draws in. */
    fun d(): View

    /** What the view shows now. */
    val drawable: Drawable?
}
