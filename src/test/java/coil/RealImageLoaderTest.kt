package coil

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.job
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import requests.LoadRequest
import requests.RequestDefaults
import util.LoaderOptions

/** An enqueued load into no view gives a handle on that load: disposing it cancels the load. */
@RunWith(RobolectricTestRunner::class)
class RealImageLoaderTest {
    @Test
    fun disposingTheHandleCancelsTheLoad() {
        val context = RuntimeEnvironment.getApplication()
        val loader = RealImageLoader(
            context, RequestDefaults(), lazy { null }, lazy { null }, lazy { null }, ComponentRegistry(), LoaderOptions(),
        )
        lateinit var lifecycle: LifecycleRegistry
        val owner = LifecycleOwner { lifecycle }
        lifecycle = LifecycleRegistry(owner)
        // The lifecycle has not started, so the load waits for it.
        val request = LoadRequest.Builder(context).apply {
            data = "https://main.example/icon.png"
            this.lifecycle = lifecycle
        }.build()
        val handle = loader.enqueue(request)
        assertTrue(loader.scope.coroutineContext.job.children.any { it.isActive })
        handle.dispose()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loader.scope.coroutineContext.job.children.none { it.isActive })
    }
}
