// Stand-in for Firebase sessions (not served; called members only): the registrar's two component factories. Each makes a plain
// holder of the container it is handed (the SDK's sessions and their settings are not rebuilt).
package com.google.firebase.sessions

import analytics.AnalyticsParam

class FirebaseSessions(@JvmField val container: AnalyticsParam)

class SessionsSettings(@JvmField val container: AnalyticsParam)

object FirebaseSessionsRegistrar {
    @JvmStatic
    fun a(container: AnalyticsParam): Any = FirebaseSessions(container)

    @JvmStatic
    fun b(container: AnalyticsParam): Any = SessionsSettings(container)
}
