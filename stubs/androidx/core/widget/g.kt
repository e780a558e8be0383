// Stand-in for the privacy-sandbox ads library's response conversion (not served) under the minified name the topics
// client calls: the platform's GetTopicsResponse as the program's TopicsResult. a keeps the topics, b also the
// encrypted topics.
package androidx.core.widget

import android.adservices.topics.GetTopicsResponse
import app.topics.TopicsResult

object g {
    @JvmStatic
    fun a(response: GetTopicsResponse): TopicsResult = TopicsResult(response.topics.toList())

    @JvmStatic
    fun b(response: GetTopicsResponse): TopicsResult =
        TopicsResult(response.topics.toList(), response.encryptedTopics.toList())
}
