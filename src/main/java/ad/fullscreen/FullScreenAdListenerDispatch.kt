/*
 * Each ad event has two entry points: a require variant that takes an already typed FullScreenAd,
 * and a dispatch variant that takes an untyped ad and narrows it itself. Every dispatch variant
 * passes its extra arguments (click component, error, event, params) to the matching
 * SimpleFullScreenAdListener method unchanged. The object holds no state, so calls can come in any
 * order and from any caller.
 */
package ad.fullscreen

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.ad.fullscreen.SimpleFullScreenAdListener
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.SystemComponent
import io.bidmachine.util.viewabilitytracker.model.ActionEvent

// Default listener callbacks: the require* variants do nothing, the dispatch* variants
// cast the ad and forward to the listener.
object FullScreenAdListenerDispatch {
    /**
     * Because the ad arrives already typed, no cast can fail here, and the listener never hears
     * about the event through this path.
     */
    fun requireAdAppeared(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
    ) {
    }

    fun dispatchAdAppeared(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
    ) {
        // If abstractAd is null or anything other than a FullScreenAd, the cast throws before
        // onAdAppeared runs; the same holds for every dispatch method below.
        simpleFullScreenAdListener.onAdAppeared(abstractAd as FullScreenAd)
    }

    fun requireAdClicked(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
        systemComponent: SystemComponent?,
    ) {
    }

    fun dispatchAdClicked(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
        systemComponent: SystemComponent?,
    ) {
        // The SystemComponent may be null and is forwarded as is; this method neither checks nor
        // replaces it.
        simpleFullScreenAdListener.onAdClicked(abstractAd as FullScreenAd, systemComponent)
    }

    fun requireAdDisappeared(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
    ) {
    }

    fun dispatchAdDisappeared(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
    ) {
        simpleFullScreenAdListener.onAdDisappeared(abstractAd as FullScreenAd)
    }

    fun requireAdExpired(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
    ) {
    }

    fun dispatchAdExpired(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
    ) {
        simpleFullScreenAdListener.onAdExpired(abstractAd as FullScreenAd)
    }

    fun requireAdFailToLoad(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
        error: io.bidmachine.rendering.model.Error,
    ) {
    }

    /**
     * Load failures and show failures both carry the non-null rendering model Error, whereas
     * viewability events use a different Error type that may be null.
     */
    fun dispatchAdFailToLoad(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
        error: io.bidmachine.rendering.model.Error,
    ) {
        simpleFullScreenAdListener.onAdFailToLoad(abstractAd as FullScreenAd, error)
    }

    fun requireAdFailToShow(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
        error: io.bidmachine.rendering.model.Error,
    ) {
    }

    /**
     * This is the show-time counterpart of dispatchAdFailToLoad and has the same cast rule; it
     * reaches onAdFailToShow instead of onAdFailToLoad.
     */
    fun dispatchAdFailToShow(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
        error: io.bidmachine.rendering.model.Error,
    ) {
        simpleFullScreenAdListener.onAdFailToShow(abstractAd as FullScreenAd, error)
    }

    fun requireAdFinished(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
    ) {
    }

    fun dispatchAdFinished(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
    ) {
        simpleFullScreenAdListener.onAdFinished(abstractAd as FullScreenAd)
    }

    fun requireAdLoaded(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
    ) {
    }

    fun dispatchAdLoaded(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
    ) {
        simpleFullScreenAdListener.onAdLoaded(abstractAd as FullScreenAd)
    }

    fun requireAdShown(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
    ) {
    }

    fun dispatchAdShown(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
    ) {
        simpleFullScreenAdListener.onAdShown(abstractAd as FullScreenAd)
    }

    fun requireBrokenCreativeEvent(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
        brokenCreativeEvent: BrokenCreativeEvent,
    ) {
    }

    /**
     * The BrokenCreativeEvent is handed to the listener as the same object, with nothing read from
     * it here.
     */
    fun dispatchBrokenCreativeEvent(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
        brokenCreativeEvent: BrokenCreativeEvent,
    ) {
        simpleFullScreenAdListener.onBrokenCreativeEvent(abstractAd as FullScreenAd, brokenCreativeEvent)
    }

    fun requireOpenPrivacySheet(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
        privacySheetParams: PrivacySheetParams,
    ) {
    }

    /**
     * The PrivacySheetParams are forwarded untouched, so the listener decides how the privacy
     * sheet is opened.
     */
    fun dispatchOpenPrivacySheet(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
        privacySheetParams: PrivacySheetParams,
    ) {
        simpleFullScreenAdListener.onOpenPrivacySheet(abstractAd as FullScreenAd, privacySheetParams)
    }

    fun requireViewabilityEvent(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        fullScreenAd: FullScreenAd,
        actionEvent: ActionEvent,
        error: io.bidmachine.util.Error?,
    ) {
    }

    /**
     * Here the error is the nullable io.bidmachine.util.Error, and a null error is passed through
     * to the listener as null.
     */
    fun dispatchViewabilityEvent(
        simpleFullScreenAdListener: SimpleFullScreenAdListener,
        abstractAd: Any?,
        actionEvent: ActionEvent,
        error: io.bidmachine.util.Error?,
    ) {
        simpleFullScreenAdListener.onViewabilityEvent(abstractAd as FullScreenAd, actionEvent, error)
    }
}
