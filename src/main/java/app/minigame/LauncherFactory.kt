package app.minigame

/** Builds one of the launcher's lazily made parts, picked by [kind]: 1 is the SDK init queue. */
class LauncherFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> SdkInitQueue()
        else -> throw IllegalArgumentException("LauncherFactory kind $kind")
    }
}
