// Stand-in for the Adjust SDK's OnSdkVersionReadListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnSdkVersionReadListener {
    void onSdkVersionRead(String sdkVersion);
}
