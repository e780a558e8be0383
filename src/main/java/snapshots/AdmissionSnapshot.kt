package snapshots

/** An admission state read under the holder's lock, with its two checks (state, account). */
class AdmissionSnapshot(@JvmField val state: Any, @JvmField val stateCheck: Any, @JvmField val accountCheck: Any)
