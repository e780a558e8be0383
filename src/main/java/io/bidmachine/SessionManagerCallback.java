/*
 * Routes a Context to one of three static SessionManager methods, passing along the SessionManager
 * given at construction. Mode 0 calls onReceiveAppExitAction, mode 1 calls
 * onRegisterActivityCallback, and any other mode calls onRegisterAppInBackgroundLifeCycleCallback.
 */
package io.bidmachine;

import android.content.Context;

public final class SessionManagerCallback implements Executable {
    public final int mode;
    public final SessionManager sessionManager;

    public SessionManagerCallback(SessionManager sessionManager, int i) {
        this.mode = i;
        this.sessionManager = sessionManager;
    }

    @Override
    public final void execute(Object obj) {
        switch (this.mode) {
            case 0:
                SessionManager.onReceiveAppExitAction(this.sessionManager, (Context) obj);
                return;
            case 1:
                SessionManager.onRegisterActivityCallback(this.sessionManager, (Context) obj);
                return;
            default:
                SessionManager.onRegisterAppInBackgroundLifeCycleCallback(this.sessionManager, (Context) obj);
                return;
        }
    }
}
