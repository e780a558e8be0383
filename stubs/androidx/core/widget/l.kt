// Stand-in for the privacy-sandbox ads library's request conversion (not served) under the minified name the topics
// client calls: the program's request (HostState) as the platform's GetTopicsRequest. c sets the SDK name only,
// b also whether the call records an observation.
package androidx.core.widget

import android.adservices.topics.GetTopicsRequest
import app.topics.HostState

object l {
    @JvmStatic
    fun c(request: HostState): GetTopicsRequest = GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()

    @JvmStatic
    fun b(request: HostState): GetTopicsRequest =
        GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()
}
