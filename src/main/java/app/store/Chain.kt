package app.store

import app.analytics.ApiResponse
import app.listener.EventListener2

/**
 * One link of a request's listener chain. The request (event) goes down the listeners by start;
 * past the last listener, sender sends it and answers on that link. A response goes back up by
 * complete/proceed: each link hands it to the listener that started the link below it, and the
 * first link's response goes to onResult.
 */
class Chain<T>(
    private val listeners: List<EventListener2>,
    private val index: Int,
    @JvmField var event: Any?,
    @JvmField val upstream: Chain<T>?,
    private val sender: (Chain<T>) -> Unit,
    private val onResult: (ApiResponse) -> Unit,
) {
    /** The link made when this one passed its event on; null until then. */
    @JvmField var next: Any? = null

    /** The request this link carries. */
    @Suppress("UNCHECKED_CAST")
    val value: T get() = event as T

    /** Runs this link: its listener starts it, or the sender sends once the listeners are done. */
    fun begin() {
        if (index < listeners.size) listeners[index].onStart(this) else sender(this)
    }

    /** Passes event on to the next listener (or to the sender after the last). */
    fun start(event: T) {
        val link = Chain(listeners, index + 1, event, this, sender, onResult)
        next = link
        link.begin()
    }

    /** Hands response back to the listener above this link, or to onResult from the first link. */
    fun complete(response: ApiResponse) {
        val up = upstream
        if (up == null) onResult(response) else listeners[up.index].onEvent(up, response)
    }

    /** Same as [complete]: the response goes on up the chain. */
    fun proceed(response: ApiResponse) = complete(response)
}
