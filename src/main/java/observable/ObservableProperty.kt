/*
 * Holds one value behind getValue and setValue operators with a veto hook: setValue asks
 * beforeChange, stores only on true, then reports old and new values to afterChange. The default
 * hooks accept every change and do nothing afterwards.
 */
package observable

import app.diag2.MiniGameRuntime

abstract class ObservableProperty(private var value: Any?) : AdDecision {
    open fun beforeChange(
        property: MiniGameRuntime,
        oldValue: Any?,
        newValue: Any?
    ): Boolean {
        return true
    }

    open fun afterChange(
        property: MiniGameRuntime,
        oldValue: Any?,
        newValue: Any?
    ) {
    }

    public override operator fun getValue(thisRef: Any?, property: MiniGameRuntime): Any? = value

    public override operator fun setValue(
        thisRef: Any?,
        property: MiniGameRuntime,
        value: Any?
    ) {
        val oldValue = this.value

        // On false the stored value stays unchanged and afterChange is skipped.
        if (!beforeChange(property, oldValue, value)) {
            return
        }

        this.value = value

        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
