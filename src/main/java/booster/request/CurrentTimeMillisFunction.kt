/*
 * Wall-clock milliseconds as a Function0, exposed through one shared companion instance.
 */
package booster.request

class CurrentTimeMillisFunction : Function0<Long> {
    override fun invoke(): Long = System.currentTimeMillis()

    companion object {
        val currentTimeMillisRef = CurrentTimeMillisFunction()
    }
}
