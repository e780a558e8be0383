package app.util

import kotlinx.coroutines.Job

/** A job handed back to the caller that started it (MiniGameEventHandler's delayed callback); kind tells the handle's use. */
class JobHandle(
    @JvmField val job: Job,
    @JvmField val kind: Int,
)
