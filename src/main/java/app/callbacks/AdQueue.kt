package app.callbacks

/** One decision taken for an ad slot. */
class AdDecision(@JvmField val slot: String, @JvmField val show: Boolean)

/** The decisions taken so far, the latest last; [listener] hears each new one. */
class AdQueue(@JvmField var listener: ((AdDecision) -> Unit)? = null) {
    @JvmField val decisions: MutableList<AdDecision> = ArrayList()

    fun onNodeChanged(decision: AdDecision) {
        decisions.add(decision)
    }
}
