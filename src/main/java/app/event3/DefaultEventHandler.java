/*
 * EventListener2 that starts a Chain with the chain's own event and later completes it with the
 * ApiResponse it receives.
 */
package app.event3;

import app.analytics.AnalyticsEvent;
import app.analytics.ApiResponse;
import app.store.Chain;
import app.listener.EventListener2;

public final class DefaultEventHandler implements EventListener2 {
    @Override
    public final void onStart(Chain chain) {
        // chain.event must be an AnalyticsEvent, or this cast throws ClassCastException.
        chain.start((AnalyticsEvent) chain.event);
    }

    @Override
    public final void onEvent(Chain chain, ApiResponse apiResponse) {
        // A null chain is ignored. apiResponse is dereferenced without a check, so a null response
        // with a non-null chain throws.
        if (chain == null) {
            return;
        }
        if (apiResponse.isSuccess()) {
            chain.complete(apiResponse);
        } else {
            chain.complete(apiResponse);
        }
    }
}
