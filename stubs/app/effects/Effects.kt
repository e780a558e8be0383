// Stand-in for a Jetpack Compose render effect (not served): a target renders the effect's value.
package app.effects

class EffectParams(@JvmField val value: Any?)

class EffectTarget {
    @JvmField var rendered: Any? = null

    /** Takes [value] as what it shows; returns it. */
    fun render(value: Any?): Any? {
        rendered = value
        return value
    }
}
