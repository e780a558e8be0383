/*
 * A Runnable that, when run, passes the holder's ad listener to Utils.ifNotNull along with a
 * ListenerCallback built from this notifier and a code chosen by kind.
 */
package io.bidmachine;

import io.bidmachine.core.Utils;

public final class AdListenerNotifier implements Runnable {

    public final AdHolder holder;
    public final int kind;

    public AdListenerNotifier(AdHolder adHolder, int i) {
        this.kind = i;
        this.holder = adHolder;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 pass the same code through, while any other value, such as 7 or -1, becomes
        // code 4. The listener is read from holder.ad when run executes, not at construction.
        switch (kind) {
            case 0:
                Utils.ifNotNull(holder.ad.listener, new ListenerCallback(this, 0));
                return;
            case 1:
                Utils.ifNotNull(holder.ad.listener, new ListenerCallback(this, 1));
                return;
            case 2:
                Utils.ifNotNull(holder.ad.listener, new ListenerCallback(this, 2));
                return;
            case 3:
                Utils.ifNotNull(holder.ad.listener, new ListenerCallback(this, 3));
                return;
            default:
                Utils.ifNotNull(holder.ad.listener, new ListenerCallback(this, 4));
        }
    }
}
