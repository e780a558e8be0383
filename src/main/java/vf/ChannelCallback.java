/*
 * Receives notices when a signal pair is added or removed.
 */
package vf;

import com.dallevex.lorvavel.wrapper.SignalPair;

public interface ChannelCallback {
    void onSignalAdded(SignalPair signalPair);

    void onSignalRemoved(SignalPair signalPair);
}
