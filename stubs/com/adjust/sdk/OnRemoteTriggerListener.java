// Stand-in for the Adjust SDK's OnRemoteTriggerListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnRemoteTriggerListener {
    void onRemoteTrigger(AdjustRemoteTrigger remoteTrigger);
}
