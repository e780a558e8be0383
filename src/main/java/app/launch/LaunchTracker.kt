/*
 * Works in one of two roles fixed by the constructor, and each method assumes the matching role,
 * failing on a cast otherwise. With a dispatcher, it holds pending launches by id. launch
 * registers an entry and takes a cleanup action from the dispatcher, and finish or clearAll
 * removes the entry and delivers its result reason. With a process id and a shared map, it stamps
 * stage times, measures the gap between stages of the same process, and filters status reports.
 */
package app.launch

import app.vip.ElapsedRealtimeClock

internal class LaunchTracker {
    // Holds the launch dispatcher or the process id, depending on the constructor used.
    private val processId: Any

    // Pending launch entries by id, or stage timings and statuses by key.
    private val state: MutableMap<String, Any?>

    constructor(dispatcher: ((String) -> Unit) -> () -> Unit) {
        processId = dispatcher
        state = LinkedHashMap()
    }

    constructor(processId: String, state: MutableMap<String, Any?>) {
        this.processId = processId
        this.state = state
    }

    /**
     * The entry is registered before the dispatcher runs, so a finish fired during dispatch
     * already finds it. In that case the new cleanup is run at once instead of being stored.
     */
    fun launch(
        id: String,
        source: PendingLaunch,
        open: TaskLambda,
        onResult: SwitchLambda,
    ) {
        val entry = LaunchEntry(id, source, onResult)
        // A duplicate id makes check throw IllegalStateException, and the existing entry stays in
        // place.
        synchronized(this) { check(state.putIfAbsent(id, entry) == null) }
        @Suppress("UNCHECKED_CAST")
        val cleanup = (processId as ((String) -> Unit) -> () -> Unit)({ reason: String -> finish(entry, reason) })
        synchronized(this) {
            if (state[id] === entry) {
                entry.cleanup = cleanup
            } else {
                cleanup()
            }
        }
        if (!(open() as Boolean)) finish(entry, "CLIENT_LAUNCH_DISPATCH_FAILED")
    }

    /**
     * The identity check means only the first call for an entry removes it, runs its cleanup and
     * calls onResult, and later calls return early. onResult is invoked after the lock is
     * released.
     */
    fun finish(entry: LaunchEntry, reason: String) {
        synchronized(this) {
            if (state[entry.id] !== entry) return
            state.remove(entry.id)
            entry.cleanup?.invoke()
        }
        entry.onResult(reason)
    }

    /**
     * putIfAbsent keeps the first time and process id recorded for a stage, so repeated calls do
     * not move them.
     */
    fun recordStage(stage: String) {
        val now = ElapsedRealtimeClock.invoke().toString()
        state.putIfAbsent("${stage}_elapsed_ms", now)
        state.putIfAbsent("${stage}_process_id", processId as String)
    }

    /**
     * Returns null unless both stages carry this process id and numeric times. For example, 1200
     * to 1450 gives "250", and a negative gap gives null.
     */
    fun elapsedBetween(from: String, to: String): String? {
        if (state["${from}_process_id"] != processId || state["${to}_process_id"] != processId) return null
        val start = (state["${from}_elapsed_ms"] as String?)?.toLongOrNull() ?: return null
        val end = (state["${to}_elapsed_ms"] as String?)?.toLongOrNull() ?: return null
        return (end - start).takeIf { it >= 0 }?.toString()
    }

    /**
     * A true result means the status should be reported. Nothing passes once "success" is stored,
     * an earlier terminal status yields only to a server-acknowledged "success", and "pending"
     * passes only once.
     */
    fun updateTerminalStatus(status: String, isTerminal: Boolean, serverAcknowledged: Boolean): Boolean {
        val terminal = state["terminal_status"] as String?
        if (terminal == "success") return false
        if (serverAcknowledged && isTerminal) state["server_terminal_status"] = status
        if (terminal != null && (!serverAcknowledged || status != "success")) return false
        if (status == "pending" && state.put("pending_reported", "true") != null) return false
        if (isTerminal) state["terminal_status"] = status
        return true
    }

    /**
     * Entries are copied and cleared under the lock, so a later finish on any of them returns
     * early, and their callbacks run outside the lock.
     */
    fun clearAll() {
        @Suppress("UNCHECKED_CAST")
        val callbacks = synchronized(this) {
            (state.values.toList() as List<LaunchEntry>).also { state.clear() }
        }
        callbacks.forEach { entry ->
            entry.cleanup?.invoke()
            entry.onResult("CLIENT_LAUNCH_CONSUMER_STOPPED")
        }
    }
}
