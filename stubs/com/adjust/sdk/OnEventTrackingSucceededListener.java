// Stand-in for the Adjust SDK's OnEventTrackingSucceededListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onEventTrackingSucceeded(AdjustEventSuccess eventSuccess);
}
