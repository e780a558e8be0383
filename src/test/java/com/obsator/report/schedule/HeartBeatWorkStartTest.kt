package com.obsator.report.schedule

import androidx.startup.InitializationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import config.HeartBeatConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The manifest's startup provider, which the system creates before the app's onCreate, sets up
 * WorkManager, so the heartbeat worker that the app's start enqueues is scheduled.
 */
@RunWith(RobolectricTestRunner::class)
class HeartBeatWorkStartTest {
    @Test
    fun startupProviderSetsUpWorkManagerForTheHeartBeat() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.obsator.androidx-startup")
        val request = OneTimeWorkRequest.Builder(HeartBeatReportWorker::class.java)
            .setInitialDelay(HeartBeatConfig.delay)
            .build()
        val workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        workManager.enqueue(request).result.get()
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(request.id).get().state)
    }
}
