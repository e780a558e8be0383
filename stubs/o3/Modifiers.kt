// Stand-in for Jetpack Compose UI's Modifier under the minified names another build's composables use
// (o3.p the type, b its then; o3.m.b the empty Modifier); Compose is not served. An o3.p is a stand-in
// Modifier, so it goes straight to the stand-in's layouts.
package o3

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

interface p : Modifier {
    /** then: this modifier followed by [other]. */
    fun b(other: p): p = if (other === m.b) this else of(CombinedModifier(this, other))

    companion object {
        /** [modifier] as an o3.p. */
        @JvmStatic
        fun of(modifier: Modifier): p = modifier as? p ?: Wrapped(modifier)
    }
}

private class Wrapped(val modifier: Modifier) : p, Modifier by modifier {
    override fun equals(other: Any?) = other is Wrapped && other.modifier == modifier
    override fun hashCode() = modifier.hashCode()
    override fun toString() = modifier.toString()
}

private object Empty : p, Modifier by Modifier {
    override fun b(other: p): p = other
    override fun toString() = "Modifier"
}

/** The Modifier companion: b is the empty modifier. */
object m {
    @JvmField val b: p = Empty
}
