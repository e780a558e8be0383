// Stand-in for Firebase sessions (not served; called members only): the sessions component (type only), a session event and its
// type, and the event encoder (JSON through Gson).
package shared

import com.google.gson.Gson

interface SessionsComponent

/** A session event: its type and the session's ids. */
class SessionEventRecord(
    @JvmField val eventType: SessionEventType,
    @JvmField val sessionId: String,
    @JvmField val firstSessionId: String,
    @JvmField val sessionIndex: Int,
)

enum class SessionEventType {
    EVENT_TYPE_UNKNOWN,
    SESSION_START,
}

object SessionEventFactory {
    /** Encodes an event as JSON text. */
    @JvmField
    val encoder: SessionEventEncoder = SessionEventEncoder()
}

class SessionEventEncoder {
    private val gson = Gson()

    fun encode(record: SessionEventRecord): String = gson.toJson(record)
}
