package app.callback

/** Takes entries in batches (ProbeState.forEachBatch hands a map of at most 999 entries at a time, reused after the call). */
interface ClickCallback {
    fun onBatch(batch: HashMap<Any, Any?>)
}
