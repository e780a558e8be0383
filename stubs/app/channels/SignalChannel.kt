// Stand-in for Jetpack Compose UI's global snapshot-apply signal (not served): a conflated channel
// of Unit signals; offer drops a signal when one is already waiting.
package app.channels

import kotlinx.coroutines.channels.Channel

class SignalChannel {
    @JvmField val channel = Channel<Unit>(Channel.CONFLATED)

    fun offer(signal: Unit): Boolean = channel.trySend(signal).isSuccess
}
