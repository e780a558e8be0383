package androidx.appcompat.app

import java.util.concurrent.Executor

/** The executor that androidx.room.w's mode 2 hands its queued tasks to: each task runs on a thread of its own. */
class r : Executor {
    override fun execute(command: Runnable) {
        Thread(command).start()
    }
}
