/*
 * Adapts the Topics API to several modes. The mode decides how the TopicsManager is obtained, how
 * requests are built and how responses are converted, and any mode not listed falls back to the
 * TopicsClient defaults.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.content.Context
import androidx.core.widget.l

// Modes 2 to 4 obtain the manager through getSystemService, the others through TopicsManager.get.
class CompatTopicsClient(context: Context, val mode: Int) :
    TopicsClient(
        if (mode == 2 || mode == 3 || mode == 4) {
            /**
             * The cast fails if getSystemService returns null, so construction throws when the
             * service is unavailable.
             */
            CompositeAdapter.asTopicsManager(
                context.getSystemService(CompositeAdapter.topicsManagerClass()),
            )
        } else {
            TopicsManager.get(context)
        },
    ) {
    override fun buildRequest(request: HostState): GetTopicsRequest {
        return when (mode) {
            // Mode 3 and any unlisted mode use the base request builder.
            0, 1, 2, 4 -> l.b(request)
            else -> super.buildRequest(request)
        }
    }

    override fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
        return when (mode) {
            // Only modes 0 and 2 use the alternative response conversion.
            0, 2 -> androidx.core.widget.g.b(response)
            else -> super.toTopicsResult(response)
        }
    }
}
