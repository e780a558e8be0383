package gate

/**
 * Holds one value for a later call: the request pipeline's start hook (a () -> Unit that ExpTask
 * runs before the request goes out), or a service the membership continuations call.
 */
class TimeGate(@JvmField val value: Any?) {
    /** Runs the held start hook, when it is one. */
    fun onStart() {
        (value as? Function0<*>)?.invoke()
    }
}
