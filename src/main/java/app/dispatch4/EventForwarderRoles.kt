// Roles of EventForwarder that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch4

import android.app.Activity
import androidx.core.widget.k
import app.billing3.GooglePayChannel2
import app.billing3.GooglePayManager
import app.callback.PayErrorReporter
import app.callback.Payment2
import app.security.toSafeHash
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.obsator.googlepay.base.PayFailedException
import com.obsator.googlepay.base.PaymentChannelInternalError
import com.obsator.googlepay.base.ProductNotFoundException
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.source.LoadEventInfo
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener
import yads.me_2
import yads.oe_2
import yads.u14
import yads.uh0
import yads.vz2

class EventForwarderRoles {
    /**
     * The Consumer path ignores kind and always forwards to EventDispatcher.g.
     */
    override fun accept(value: Any?) {
        MediaSourceEventListener.EventDispatcher.g(
            first as MediaSourceEventListener.EventDispatcher,
            second as LoadEventInfo,
            third as MediaLoadData,
            index,
            value as MediaSourceEventListener,
        )
    }

    override fun invoke(event: Any?) {
        // Any kind other than 0 or 1 takes the position-info branch.
        when (kind) {
            0 -> uh0.a(
                first as me_2,
                index,
                second as u14,
                third as u14,
                event as oe_2,
            )

            1 -> DefaultAnalyticsCollector.f0(
                first as AnalyticsListener.EventTime,
                second as LoadEventInfo,
                third as MediaLoadData,
                index,
                event as AnalyticsListener,
            )

            else -> DefaultAnalyticsCollector.W(
                first as AnalyticsListener.EventTime,
                index,
                second as Player.PositionInfo,
                third as Player.PositionInfo,
                event as AnalyticsListener,
            )
        }
    }
}
