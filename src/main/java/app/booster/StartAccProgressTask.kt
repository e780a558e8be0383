package app.booster

/**
 * Posted on the main thread by BoosterManager.notifyProgressIfStarted: hands the current start
 * progress to the booster callback.
 */
class StartAccProgressTask(private val progress: Int) : Runnable {
    override fun run() {
        BoosterManager.callback?.onAccelerationProgress(progress)
    }
}
