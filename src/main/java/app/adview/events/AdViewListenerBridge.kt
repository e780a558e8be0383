/*
 * Forwards ad lifecycle, click, error, privacy-sheet and viewability callbacks to a
 * SimpleAdViewListener through one stateless object. Each event has a require function and a
 * notify function. The require function takes a nullable listener and a typed AdView, ignores its
 * arguments and returns Unit. The notify function takes a non-null listener and an untyped ad, and
 * calls the matching listener method. The notify functions keep no state and need no call order;
 * each one casts the ad to AdView before forwarding.
 */
package app.adview.events

import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.ad.view.SimpleAdViewListener
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.Error
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.Error as ViewabilityError
import io.bidmachine.util.SystemComponent
import io.bidmachine.util.viewabilitytracker.model.ActionEvent

object AdViewListenerBridge {

    fun requireAdAppeared(listener: SimpleAdViewListener?, ad: AdView) = Unit

    fun notifyAdAppeared(listener: SimpleAdViewListener, ad: Any) {
        // The cast throws ClassCastException for any ad that is not an AdView, so callers must
        // pass the AdView itself. A null ad cannot reach this line because the parameter is
        // non-null.
        listener.onAdAppeared(ad as AdView)
    }

    fun requireAdClicked(listener: SimpleAdViewListener?, ad: AdView, component: SystemComponent?) = Unit

    fun notifyAdClicked(listener: SimpleAdViewListener, ad: Any, component: SystemComponent) {
        // The component is passed through unchanged; only this notify form requires it to be
        // non-null.
        listener.onAdClicked(ad as AdView, component)
    }

    fun requireAdDisappeared(listener: SimpleAdViewListener?, ad: AdView) = Unit

    fun notifyAdDisappeared(listener: SimpleAdViewListener, ad: Any) {
        listener.onAdDisappeared(ad as AdView)
    }

    fun requireAdExpired(listener: SimpleAdViewListener?, ad: AdView) = Unit

    fun notifyAdExpired(listener: SimpleAdViewListener, ad: Any) {
        listener.onAdExpired(ad as AdView)
    }

    fun requireAdFailToLoad(listener: SimpleAdViewListener?, ad: AdView, error: Error) = Unit

    fun notifyAdFailToLoad(listener: SimpleAdViewListener, ad: Any, error: Error) {
        listener.onAdFailToLoad(ad as AdView, error)
    }

    fun requireAdFailToShow(listener: SimpleAdViewListener?, ad: AdView, error: Error) = Unit

    fun notifyAdFailToShow(listener: SimpleAdViewListener, ad: Any, error: Error) {
        listener.onAdFailToShow(ad as AdView, error)
    }

    fun requireAdFinished(listener: SimpleAdViewListener?, ad: AdView) = Unit

    fun notifyAdFinished(listener: SimpleAdViewListener, ad: Any) {
        listener.onAdFinished(ad as AdView)
    }

    fun requireAdLoaded(listener: SimpleAdViewListener?, ad: AdView) = Unit

    fun notifyAdLoaded(listener: SimpleAdViewListener, ad: Any) {
        listener.onAdLoaded(ad as AdView)
    }

    fun requireAdShown(listener: SimpleAdViewListener?, ad: AdView) = Unit

    fun notifyAdShown(listener: SimpleAdViewListener, ad: Any) {
        listener.onAdShown(ad as AdView)
    }

    fun requireBrokenCreativeEvent(listener: SimpleAdViewListener?, ad: AdView, brokenCreativeEvent: BrokenCreativeEvent) =
        Unit

    fun notifyBrokenCreativeEvent(listener: SimpleAdViewListener, ad: Any, event: BrokenCreativeEvent) {
        listener.onBrokenCreativeEvent(ad as AdView, event)
    }

    fun requireOpenPrivacySheet(listener: SimpleAdViewListener?, ad: AdView, privacySheetParams: PrivacySheetParams) =
        Unit

    fun notifyOpenPrivacySheet(listener: SimpleAdViewListener, ad: Any, params: PrivacySheetParams) {
        listener.onOpenPrivacySheet(ad as AdView, params)
    }

    fun requireViewabilityEvent(listener: SimpleAdViewListener?, ad: AdView, actionEvent: ActionEvent, error: ViewabilityError?) =
        Unit

    fun notifyViewabilityEvent(listener: SimpleAdViewListener, ad: Any, event: ActionEvent, error: ViewabilityError?) {
        // The viewability error may be null and is forwarded as it is, so the listener must accept
        // a null error.
        listener.onViewabilityEvent(ad as AdView, event, error)
    }
}
