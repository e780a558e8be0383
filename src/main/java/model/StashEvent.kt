package model

/**
 * One report event kept in the report manager's stash (storage.StashStorage) until it can be sent:
 * its event key, its params and when it was stashed (epoch seconds; events older than the stash's
 * keep-alive are dropped on the next report).
 */
class StashEvent(
    @JvmField val eventKey: String? = null,
    @JvmField val params: Map<String, Any?>? = null,
    @JvmField val timestamp: Long = 0L,
)
