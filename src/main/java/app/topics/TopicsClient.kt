/*
 * Wraps TopicsManager's callback-based getTopics in a suspend call. buildRequest turns the host
 * state into a request, the coroutine waits for the response, and toTopicsResult converts it.
 * Subclasses override only those two hooks.
 */
package app.topics

import adtopics.TopicsSource
import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.widget.l
import com.applovin.impl.aa_2
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

abstract class TopicsClient(
    val topicsManager: TopicsManager,
) : TopicsSource() {
    open fun buildRequest(request: HostState): GetTopicsRequest {
        return l.c(request)
    }

    open fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
        return androidx.core.widget.g.a(response)
    }

    override suspend fun loadTopics(hostState: HostState): TopicsResult {
        val request = buildRequest(hostState)
        // Suspends until the ContinuationReceiver resumes the continuation with the response or an
        // error; the callback runs on the aa_2(4) executor.
        return suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            topicsManager.getTopics(request, aa_2(4), ContinuationReceiver(cont))
        }.let(::toTopicsResult)
    }
}
