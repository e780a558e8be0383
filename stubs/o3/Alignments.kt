// Stand-in for Jetpack Compose UI's Alignment.Companion and ComposedModifierKt under the minified
// names another build gives them (o3.c_2, o3.a_2); Compose is not served. They hand on to the
// stand-in's Alignment constants and materializeModifier.
package o3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materializeModifier

/** The Alignment constants the code reads: b TopStart, e CenterStart, f Center, k Top, n Start. */
object c_2 {
    @JvmField val b: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.CenterStart
    @JvmField val f: Alignment = Alignment.Center
    @JvmField val k: Alignment.Vertical = Alignment.Top
    @JvmField val n: Alignment.Horizontal = Alignment.Start
}

object a_2 {
    /** Modifier.composed: [factory] (modifier, composer, changed) makes the element at composition. */
    @JvmStatic
    fun a(modifier: Modifier, factory: (Any?, Any?, Any?) -> Any?): p = p.of(modifier.composed(factory))

    /** materializeModifier: the composed parts of [modifier] made with [composer]. */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): p = p.of(materializeModifier(composer, modifier))
}
