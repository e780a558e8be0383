// Stand-in for the Adjust SDK's OnSessionTrackingFailedListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnSessionTrackingFailedListener {
    void onSessionTrackingFailed(AdjustSessionFailure sessionFailure);
}
