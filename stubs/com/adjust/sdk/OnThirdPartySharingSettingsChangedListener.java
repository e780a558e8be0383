// Stand-in for the Adjust SDK's OnThirdPartySharingSettingsChangedListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnThirdPartySharingSettingsChangedListener {
    void onThirdPartySharingSettingsChanged(AdjustThirdPartySharingResult result);
}
