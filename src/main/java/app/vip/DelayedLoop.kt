/*
 * Suspending function value that suspends the caller for the given milliseconds through delay.
 */
package app.vip

import kotlinx.coroutines.delay

val delayedLoop: suspend (Long) -> Unit = { delayMillis ->
    delay(delayMillis)
}
