/*
 * Registers the listener from the second argument on the ad interactor from the first and returns
 * null; the time gate is unused, and wrong types throw ClassCastException.
 */
package ads.bridge;

import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.util.StateMachine;

import java.util.ArrayList;

import timing.TimeGate;

public final class AddStateListenerCall implements ArgExtractor {

    @Override
    public final Object invoke(final ArrayList args, final TimeGate timeGate) {
        ((AdInteractor) (args.get(0))).addStateListener((StateMachine.Listener) args.get(1));
        return null;
    }

    public AddStateListenerCall() {
    }
}
