/*
 * Implements GuidListener by logging each GUID it receives, prefixed "initNs, guid: ", to
 * AppBootstrap.log at level 4.
 */
package app.init;

import androidx.lifecycle.f1_2;
import app.guid.GuidListener;

public final class GuidLogListener implements GuidListener {
    public GuidLogListener() {
    }

    @Override
    public final void onGuid(String str) {
        f1_2.v("initNs, guid: ", str, AppBootstrap.log, 4);
    }
}
