package boost

/** Told the boost time in seconds on every BoostTimer tick (0 when the timer stops). */
fun interface BoostListener {
    fun onTick(seconds: Int)
}
