// Stand-in for the Adjust SDK's OnSessionTrackingSucceededListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccess);
}
