package app.util2

/** Whether its owner is between ON_START and ON_STOP; LifecycleDispatcher (kind 4 and up) keeps it. */
class CacheStore {
    @Volatile
    var isStarted: Boolean = false
}
