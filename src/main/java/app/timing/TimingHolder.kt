package app.timing

/**
 * The step timings of one NS request (pr_2.c, filled by EventNotifyManager kind 12's onProgress):
 * [time] is when the first report was made, [list] holds one [Step] per step stamped at or after
 * the execute stamp, with its offset from it in ms.
 */
class TimingHolder {
    class Step(@JvmField val name: String, @JvmField val offsetMs: Int) {
        override fun toString(): String = "$name=$offsetMs"
    }

    @JvmField var time: Long = 0L
    @JvmField val list: MutableList<Step> = ArrayList()

    override fun toString(): String = "TimingHolder(time=$time, steps=$list)"
}
