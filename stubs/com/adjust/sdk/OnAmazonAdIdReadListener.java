// Stand-in for the Adjust SDK's OnAmazonAdIdReadListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnAmazonAdIdReadListener {
    void onAmazonAdIdRead(String amazonAdId);
}
