// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui), which the code calls by readable and
// minified names that no served Compose artifact has: values, modifiers and layout descriptions
// that composition hands to nodes. It measures and draws nothing.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.NodeApplier
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.jvm.internal.DefaultConstructorMarker

/** The Context of the view that hosts the composition. */
@JvmField
val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { throw IllegalStateException("CompositionLocal LocalContext not present") }

/** The view that hosts the composition. */
@JvmField
val LocalView: ProvidableCompositionLocal<View> =
    staticCompositionLocalOf { throw IllegalStateException("CompositionLocal LocalView not present") }

/** The Configuration of the hosting view's resources. */
@JvmField
val LocalConfiguration: ProvidableCompositionLocal<android.content.res.Configuration> =
    staticCompositionLocalOf { throw IllegalStateException("CompositionLocal LocalConfiguration not present") }

/**
 * A view that hosts a composition. The composition starts when content is set (or the view is
 * attached) and is disposed as its ViewCompositionStrategy says; the nodes it emits are kept by a
 * NodeApplier and not drawn.
 */
abstract class AbstractComposeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var composition: CompositionImpl? = null
    private var disposeStrategy: (() -> Any?)? = null

    /** The nodes composition emitted, kept under this view. */
    val applier = NodeApplier(this)

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
    }

    /** The composable content; called with the composer and its changed flags. */
    abstract fun Content(composer: Composer, changed: Int)


    fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {
        disposeStrategy?.invoke()
        disposeStrategy = strategy.createDisposer(this)
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    protected fun ensureComposition() {
        if (composition == null) {
            val owner = ViewTreeLifecycleOwner.get(this)
            val locals = n1_2.EMPTY.plus(LocalContext.provides(context), LocalView.provides(this))
                .plus(LocalConfiguration.provides(resources.configuration))
                .let { if (owner != null) it.plus(LocalLifecycleOwner.provides(owner)) else it }
            val created = CompositionImpl(applier, locals)
            composition = created
            created.setContentAny { composer: Composer, changed: Int -> Content(composer, changed) }
        } else {
            composition!!.recompose()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldCreateCompositionOnAttachedToWindow) ensureComposition()
    }

    protected open val shouldCreateCompositionOnAttachedToWindow: Boolean get() = true
}

/** The ComposeView of the view system: setContent sets what it composes. */
class ComposeView : AbstractComposeView {
    private var content: Any? = null

    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** The constructor with defaults that minified Java code calls: mask bits 2 and 4 default attrs and defStyleAttr. */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int, marker: DefaultConstructorMarker?) :
        super(context, if (mask and 2 != 0) null else attrs, if (mask and 4 != 0) 0 else defStyleAttr)

    override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = content != null

    @Suppress("UNCHECKED_CAST")
    override fun Content(composer: Composer, changed: Int) {
        when (val body = content) {
            is Function2<*, *, *> -> (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
            is Function0<*> -> body.invoke()
        }
    }

    /** Sets a composable taking (composer, changed); it is composed now if the view is attached, else on attach. */
    fun setContent(content: Function2<*, *, *>) {
        this.content = content
        if (isAttachedToWindow) ensureComposition()
    }

    /** Sets composable content written without the compose compiler; composed as the other form is. */
    fun setContent(content: () -> Unit) {
        this.content = content
        if (isAttachedToWindow) ensureComposition()
    }
}

/** When a view's composition is disposed: createDisposer installs it and returns what undoes it. */
interface ViewCompositionStrategy {
    fun createDisposer(view: AbstractComposeView): () -> Any?

    /** Disposes when the view is detached from its window. */
    object DisposeOnDetachedFromWindow : ViewCompositionStrategy {
        @JvmField val a = this

        override fun createDisposer(view: AbstractComposeView): () -> Any? {
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    view.disposeComposition()
                }
            }
            view.addOnAttachStateChangeListener(listener)
            return { view.removeOnAttachStateChangeListener(listener) }
        }
    }

    /** Disposes when the lifecycle of the view tree the view is attached to is destroyed. */
    object DisposeOnViewTreeLifecycleDestroyed : ViewCompositionStrategy {
        @JvmField val a = this

        override fun createDisposer(view: AbstractComposeView): () -> Any? {
            if (view.isAttachedToWindow) {
                val owner = ViewTreeLifecycleOwner.get(view)
                    ?: throw IllegalStateException("View tree for $view has no ViewTreeLifecycleOwner")
                return DisposeOnLifecycleDestroyed(owner.lifecycle).createDisposer(view)
            }
            var undo: (() -> Any?)? = null
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val owner = ViewTreeLifecycleOwner.get(view)
                        ?: throw IllegalStateException("View tree for $view has no ViewTreeLifecycleOwner")
                    undo = DisposeOnLifecycleDestroyed(owner.lifecycle).createDisposer(view)
                    view.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            }
            view.addOnAttachStateChangeListener(listener)
            return {
                view.removeOnAttachStateChangeListener(listener)
                undo?.invoke()
            }
        }
    }

    /** Disposes when lifecycle is destroyed. */
    class DisposeOnLifecycleDestroyed(private val lifecycle: Lifecycle) : ViewCompositionStrategy {
        override fun createDisposer(view: AbstractComposeView): () -> Any? {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                view.disposeComposition()
                return {}
            }
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) view.disposeComposition()
            }
            lifecycle.addObserver(observer)
            return { lifecycle.removeObserver(observer) }
        }
    }
}
