package app.booster.task2

import android.view.View
import android.widget.FrameLayout
import com.jalravia.network.json.BannerItem
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.view.BannerView
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The booster page's banner area (bannerDisplayCoroutine, with no ad provider): a banner list puts
 * the banner view into its container and shows the area; an empty list takes it out and hides it.
 */
@RunWith(RobolectricTestRunner::class)
class BannerDisplayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val container = FrameLayout(context)
    private val area = FrameLayout(context)
    private val bannerView = BannerView(context)
    private val banners = listOf(BannerItem(1, "https://example.com/a.png", "https://example.com"))

    @Test
    fun bannersShowTheBannerViewAndAnEmptyListHidesIt() = runBlocking {
        bannerDisplayCoroutine(false, null, container, BoosterFragment(), bannerView, area, flowOf(banners))
        assertSame(container, bannerView.parent)
        assertEquals(View.VISIBLE, bannerView.visibility)
        assertEquals(View.VISIBLE, area.visibility)

        bannerDisplayCoroutine(false, null, container, BoosterFragment(), bannerView, area, flowOf(emptyList<Any>()))
        assertNull(bannerView.parent)
        assertEquals(View.GONE, bannerView.visibility)
        assertEquals(View.GONE, area.visibility)
    }
}
