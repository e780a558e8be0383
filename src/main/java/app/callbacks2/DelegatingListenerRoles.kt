// Roles of DelegatingListener that nothing builds or calls, set aside unchanged (out of the build).
package app.callbacks2

import android.view.View
import androidx.core.widget.k
import androidx.credentials.playservices.HiddenActivity
import androidx.swiperefreshlayout.widget.j
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.google.android.gms.tasks.OnSuccessListener
import com.seldenia.booster.utils.PurchaseRecoveryTask
import com.obsator.googlepay.base.ASDKException
import com.obsator.googlepay.base.BillingUnavailableException
import com.obsator.googlepay.base.PayFailedException
import com.obsator.googlepay.base.PaymentCanceledException
import com.obsator.googlepay.base.ProductNotFoundException
import com.obsator.page.recommend.RecommendFragment
import com.vungle.ads.internal.ui.view.b_2
import com.vungle.ads.internal.ui.view.m
import app.media.TrackGroup
import io.bidmachine.media3.decoder.DecoderOutputBuffer
import app.collect.ImmutableLists
import app.collect.ListBuilder
import app.collect.ImmutableList
import app.tracks.SampleStream
import app.tracks.SampleStreamFactory
import app.tracks.SampleStreamHost
import window.MiniGameRuntime
import window.WindowInsetsCompat
import kotlin.Pair
import collections.MapUtils
import app.text.DisplayUtils
import app.billing3.GooglePayChannel2
import app.billing3.GooglePayManager
import app.callback.Payment2
import app.callback.PayErrorReporter
import app.log.VerificationLogger
import app.decoder.DecoderOutputReleaser
import app.decoder.OutputBuffer

class DelegatingListenerRoles {
    override fun a(width: Float, height: Float) {
        m.a(delegate as m, width, height)
    }

    override fun c() {
        (delegate as RecommendFragment).refreshData()
    }

    override fun create(call: Call): EventListener {
        return Util.a(delegate as EventListener, call)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return com.vungle.ads.internal.ui.l.a(delegate as com.vungle.ads.internal.ui.l, view, insets)
    }

    /**
     * Both branches do the same thing, so kind does not change what onSuccess does.
     */
    override fun onSuccess(value: Any?) {
        val callback = delegate as AccessPolicy
        when (kind) {
            0 -> {
                val marker = HiddenActivity.d
                callback.invoke(value)
                return
            }
            else -> {
                val marker = HiddenActivity.d
                callback.invoke(value)
                return
            }
        }
    }

    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        (delegate as DecoderOutputReleaser).releaseOutputBuffer(buffer as OutputBuffer)
    }

    /**
     * One stream is built per track in the group, in track order, and tracks must have at least
     * group.length entries or indexing throws.
     */
    override fun createStreams(index: Int, group: TrackGroup, tracks: IntArray): ImmutableList {
        val host = delegate as SampleStreamHost
        val builder: ListBuilder = ImmutableLists.builder()
        for (trackIndex in 0 until group.length) {
            // For example, a group of length 3 yields streams for track indexes 0, 1 and 2, paired
            // with tracks[0], tracks[1] and tracks[2].
            builder.add(SampleStream(index, group, trackIndex, host, tracks[trackIndex]))
        }
        return builder.build()
    }
}
