/*
 * When the linked binder dies, posts a WorkerTask built with 8, the session and the messenger to
 * the controller's handler. The reaction therefore runs on that handler's thread rather than on
 * the binder thread that delivers the death notice.
 */
package app.vpn2;

import android.os.IBinder;
import android.os.Messenger;

import app.access.WorkerTask;

public final class ProcessDeathRecipient implements IBinder.DeathRecipient {

    public final VpnController service;
    public final ServiceSession connection;
    public final Messenger messenger;

    public ProcessDeathRecipient(VpnController service, ServiceSession connection, Messenger vpnMessenger) {
        this.service = service;
        this.connection = connection;
        this.messenger = vpnMessenger;
    }

    @Override
    public final void binderDied() {
        VpnController controller = this.service;
        WorkerTask task = new WorkerTask(8, this.connection, this.messenger, controller);
        controller.handler.post(task);
    }

}
