// Stand-in for the Adjust SDK's OnThirdPartySharingSettingsReadListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnThirdPartySharingSettingsReadListener {
    void onThirdPartySharingSettingsRead(AdjustThirdPartySharingResult result);
}
