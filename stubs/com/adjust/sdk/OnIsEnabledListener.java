// Stand-in for the Adjust SDK's OnIsEnabledListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnIsEnabledListener {
    void onIsEnabledRead(boolean isEnabled);
}
