/*
 * Restarts the owner's init load on every session START event; any other status is ignored.
 */
package io.bidmachine;

public final class SessionStartObserver implements SessionManager.Observer {

    public final InitDataManager owner;

    public SessionStartObserver(InitDataManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSessionEvent(SessionManager.Status status) {
        if (status == SessionManager.Status.START) {
            owner.startInit();
        }
    }
}
