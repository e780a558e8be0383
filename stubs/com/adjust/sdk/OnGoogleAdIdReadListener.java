// Stand-in for the Adjust SDK's OnGoogleAdIdReadListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnGoogleAdIdReadListener {
    void onGoogleAdIdRead(String googleAdId);
}
