package com.unity3d.ads

import app.minigame.loading.DfmInstallQueue

/**
 * Asks DfmInstallQueue's single install slot for [module] (on the main thread): a free slot is
 * taken at once (with its 360 s timeout) and [installTask] runs guarded; else the install waits in
 * the queue until release hands it the slot. [listener] is the install's progress listener, which
 * [installTask] hands on.
 */
class e(
    private val module: String,
    private val installTask: () -> Any?,
    private val listener: (Any?, Any?) -> Any?,
) : Runnable {

    override fun run() {
        val granted = synchronized(DfmInstallQueue.LOCK) {
            if (DfmInstallQueue.currentModule == null) {
                DfmInstallQueue.currentModule = module
                true
            } else {
                // Queued guarded, as the grant (d_2 kind 21) runs the task as it is.
                DfmInstallQueue.QUEUE.addLast(Pair({ DfmInstallQueue.runGuarded(module, installTask) }, module))
                false
            }
        }
        if (!granted) {
            DfmInstallQueue.LOG.logRaw(
                4,
                "queue $module: current=${DfmInstallQueue.getCurrentModule()}, queued=${DfmInstallQueue.getQueueSize()}",
            )
            return
        }
        DfmInstallQueue.scheduleTimeout(module)
        DfmInstallQueue.runGuarded(module, installTask)
    }
}
