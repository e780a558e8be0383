package androidx.compose.runtime

import app.launch.AuthCodeOutcome
import app.launch.MiniGameAuthCodeBridge
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies picked by kind. AUTH_CODE_FETCH: a mini-game auth-code request waiting on a
 * latch (DispatchingFunction2 kind 22): fetches the code for the game, puts the outcome in the
 * result box and opens the latch, also when the fetch fails or is cancelled.
 */
class w1_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The auth-code request form: session token, result box, game id, latch. */
    constructor(
        token: Any?,
        resultRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
        gameId: String,
        latch: CountDownLatch,
        completion: Continuation<*>?,
    ) : this(token, resultRef, gameId, latch, completion, AUTH_CODE_FETCH)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            AUTH_CODE_FETCH -> {
                val latch = fourth as CountDownLatch
                try {
                    val outcome: AuthCodeOutcome = MiniGameAuthCodeBridge.fetchAuthCode(third as String)
                    (second as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = outcome
                } finally {
                    latch.countDown()
                }
            }
            else -> throw IllegalArgumentException("w1_2 kind $kind")
        }
    }

    companion object {
        const val AUTH_CODE_FETCH: Int = 22
    }
}
