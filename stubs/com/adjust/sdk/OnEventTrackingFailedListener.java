// Stand-in for the Adjust SDK's OnEventTrackingFailedListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onEventTrackingFailed(AdjustEventFailure eventFailure);
}
