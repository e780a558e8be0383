// Stand-in for kotlinx.coroutines' internal BufferedChannel and ChannelResult helpers under the names
// the code gives them (channel.BufferedQueue / ReceiveResult / EventSink / EventChannel); each hands
// on to the served kotlinx.coroutines channels.
package channel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

/** An unlimited queue: elements sent stay until received, also after it is closed. */
class BufferedQueue {
    private val channel = Channel<Any?>(Channel.UNLIMITED)

    fun trySend(element: Any?): Any? = channel.trySend(element)

    /** Closes the queue (cancel false: the elements queued stay receivable) or cancels it. */
    fun closeOrCancel(cancel: Boolean, cause: Throwable?): Boolean =
        if (cancel) {
            channel.cancel(cause?.let { java.util.concurrent.CancellationException(it.message).apply { initCause(it) } })
            true
        } else {
            channel.close(cause)
        }

    /** The next queued element as a ChannelResult (boxed), failed when none is queued. */
    fun tryReceive(): Any? = channel.tryReceive()
}

object ReceiveResult {
    /** The element of a (boxed) ChannelResult, null when it holds none. */
    @JvmStatic
    fun getOrNull(result: Any?): Any? = (result as ChannelResult<*>).getOrNull()
}

/** Where events are sent to (a flow's producer channel). */
typealias EventSink = SendChannel<Any?>

/** A channel that takes events without waiting: offer answers whether the event was taken. */
class EventChannel(private val sink: SendChannel<Any?>) {
    fun offer(element: Any?): Boolean = sink.trySend(element).isSuccess
}
