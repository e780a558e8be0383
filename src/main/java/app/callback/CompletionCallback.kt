package app.callback

/**
 * Told when a job ends (Job.invokeOnCompletion), with the cause (null when it ran to its end).
 * kind 4 is MiniGameEventHandler's delayed callback (target): its callers show no work for the
 * job's end, so nothing is done here.
 */
class CompletionCallback(
    private val kind: Int,
    private val target: Any?,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
    }
}
