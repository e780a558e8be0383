package app.monitor5

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * type selects the role of an instance and value holds its state. The program builds type 29
 * (GooglePayChannel2: a flag awaited with a timeout); the other roles are set aside in
 * TaggedHolderRoles.
 */
class TaggedHolder {

    // Selects which of the shared callbacks this instance serves.
    @JvmField
    val type: Int

    @JvmField
    var value: Any? = null

    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    constructor(type: Int) {
        this.type = type
        value = when (type) {
            29 -> CompletableDeferred<Boolean>()
            else -> Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
        }
    }

    suspend fun awaitFlag(timeoutMillis: Long): Boolean {
        val result = withTimeoutOrNull(timeoutMillis) {
            (value as CompletableDeferred<Boolean>).await()
        }
        return result ?: false
    }
}
