/*
 * Callback receiving an event's timestamp, Bundle payload, origin and name.
 */
package app.referrer;

import android.os.Bundle;

public interface BundleEventListener {
    void onEvent(long timestamp, Bundle bundle, String origin, String name);
}
