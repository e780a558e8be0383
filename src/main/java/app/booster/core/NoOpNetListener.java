/*
 * A LinkListener whose link state callback and push callback both return without doing anything.
 */
package app.booster.core;

import lorvavel.transport.LinkListener;
import lorvavel.transport.PushMessage;

public final class NoOpNetListener implements LinkListener {
    @Override
    public final void onLinkStateChange(int i) {
    }

    @Override
    public final void onPush(PushMessage pushMessage) {
    }
}
