// Stand-in for Firebase Sessions (not served; called members only): the session-start event that the
// publisher logs through its event logger (here the Android log: the transport to Firebase is not
// rebuilt), with the installation id and the SDKs' data collection states.
package sessions

import android.util.Log

/** Whether an SDK collects data. */
enum class DataCollectionState { COLLECTION_UNKNOWN, COLLECTION_SDK_NOT_INSTALLED, COLLECTION_ENABLED, COLLECTION_DISABLED }

class DataCollectionStatus(
    @JvmField val performance: DataCollectionState,
    @JvmField val crashlytics: DataCollectionState,
    @JvmField val sessionSamplingRate: Double,
)

/** A session: its id, the process's first session id, its index and its start time (us). */
class SessionDetails(
    @JvmField val sessionId: String,
    @JvmField val firstSessionId: String,
    @JvmField val sessionIndex: Int,
    @JvmField val timestamp: Long,
)

class SessionInfo(
    @JvmField val sessionId: String,
    @JvmField val firstSessionId: String,
    @JvmField val sessionIndex: Int,
    @JvmField val eventTimestampUs: Long,
    @JvmField val dataCollectionStatus: DataCollectionStatus,
    @JvmField val firebaseInstallationId: String,
    @JvmField val firebaseAuthenticationToken: String,
)

class SessionEvent(@JvmField val sessionData: SessionInfo, @JvmField val applicationInfo: Any?)

object SessionEvents {
    /** The app's information for an event: the app handle itself here. */
    @JvmStatic
    fun applicationInfo(firebaseApp: Any?): Any? = firebaseApp
}

/** The installation's id and auth token (none here: both empty). */
class InstallationId(@JvmField val fid: String, @JvmField val authToken: String) {
    companion object {
        @JvmStatic
        suspend fun create(installations: Any?): InstallationId = InstallationId("", "")
    }
}

/** Session settings: whether sessions are logged and at which sampling rate. */
class SessionSettings(private val enabled: Boolean = true, private val rate: Double = 1.0) {
    fun sessionsEnabled(): Boolean = enabled

    fun samplingRate(): Double = rate
}

/** Where session events go. */
fun interface SessionEventLogger {
    fun log(event: SessionEvent)
}

class SessionFirelogPublisher(
    @JvmField val firebaseApp: Any?,
    @JvmField val installations: Any?,
    @JvmField val sessionSettings: SessionSettings,
    @JvmField val eventLogger: SessionEventLogger = SessionEventLogger { event ->
        Log.d("FirebaseSessions", "session start ${event.sessionData.sessionId}")
    },
) {
    companion object {
        /** Whether a session is logged: sessions on, and the session falls in the sampling rate. */
        @JvmStatic
        fun shouldLogSession(publisher: SessionFirelogPublisher): Boolean =
            publisher.sessionSettings.sessionsEnabled() && Math.random() <= publisher.sessionSettings.samplingRate()
    }
}
