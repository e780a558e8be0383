// Stand-in for Firebase Sessions' subscriber registry (not served): the SDKs (Crashlytics,
// Performance) registered for session events, by name. None is registered unless one registers.
package subscribers

enum class SubscriberName { CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI }

object SessionSubscribers {
    private val subscribers = java.util.concurrent.ConcurrentHashMap<SubscriberName, Any>()

    @JvmStatic
    fun register(name: SubscriberName, subscriber: Any) {
        subscribers[name] = subscriber
    }

    @JvmStatic
    fun registeredSubscribers(): Map<SubscriberName, Any?> = HashMap(subscribers)
}
