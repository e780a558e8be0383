/*
 * Supplies the GUID listener object that LaunchApiImpl creates and registers for each observer.
 */
package app.booster.core;

import app.guid.GuidListener;

public final class GuidListenerStub implements GuidListener {
    // Always throws a NullPointerException.
    @Override
    public final void onGuid(String guid) {
        throw null;
    }
}
