package coil

/** Listens to the steps of image loads; [NONE] listens to nothing. */
interface EventListener {
    companion object {
        @JvmField
        val NONE: EventListener = object : EventListener {}
    }
}
