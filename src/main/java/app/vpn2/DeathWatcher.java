/*
 * Handles the death of a linked binder in one of two ways, chosen by kind. For kind 0, target must
 * be an ArrayBlockingQueue; it receives a bundle flagged peerDied, and offer drops that bundle if
 * the queue is full. For other kinds, target must be a Messenger, which a LogRelayTask takes to
 * VpnLogHost's handler thread.
 */
package app.vpn2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;

import java.util.concurrent.ArrayBlockingQueue;

public final class DeathWatcher implements IBinder.DeathRecipient {

    public final int kind;
    public final Object target;

    public DeathWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void binderDied() {
        switch (kind) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putBoolean("peerDied", true);
                ((ArrayBlockingQueue) this.target).offer(bundle);
                return;
            default:
                LogRelayTask runnable = new LogRelayTask((Messenger) this.target, 1);
                VpnLogHost.handler.post(runnable);
                return;
        }
    }

}
