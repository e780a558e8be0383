// Stand-in for the privacy-sandbox ads library's TopicsManager (androidx ads-adservices, not served) under the
// name the program's topics client extends: the one call it answers, loadTopics.
package adtopics

import app.topics.HostState
import app.topics.TopicsResult

abstract class TopicsSource {
    /** The topics for [hostState]'s request. */
    abstract suspend fun loadTopics(hostState: HostState): TopicsResult
}
