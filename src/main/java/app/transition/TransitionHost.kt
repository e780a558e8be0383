package app.transition

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.LayoutDirection

/**
 * AnimatedContent for the program's composables: shows content for targetState. When the target
 * changes, transitionSpec is asked for the enter/exit transform of the change (kept with the
 * content's place); the Compose stand-in animates nothing, so the new content shows at once.
 */
object TransitionHost {
    @JvmStatic
    fun show(
        targetState: Any?,
        modifier: Any?,
        transitionSpec: Function1<Any?, Any?>?,
        contentAlignment: Any?,
        label: String?,
        contentKey: Function1<Any?, Any?>?,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        composer.startReplaceGroup(-1468453536)
        val context = composer.consume(LocalContext)
        val direction =
            if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
        var scope = composer.rememberedValue()
        if (scope === androidx.compose.runtime.o.a || (scope as u1.t).b != direction) {
            scope = u1.t(direction)
            composer.updateRememberedValue(scope)
        }
        val key = contentKey?.invoke(targetState) ?: targetState
        // The transform is worked out once for each target the content changes to.
        val targetChanged = composer.changed(key)
        val transform = composer.rememberedValue()
        if (targetChanged || transform === androidx.compose.runtime.o.a) {
            composer.updateRememberedValue(transitionSpec?.invoke(scope))
        }
        composer.startMovableGroup(-1468452855, key)
        // A composable lambda (its caller's rememberComposableLambda) serves every arity, so a cast
        // to a Kotlin function type reads it as its first (Function2) and refuses it.
        (content as ComposableLambdaImpl).invoke(scope, targetState, composer, 0)
        composer.endMovableGroup()
        composer.endReplaceGroup()
    }
}
