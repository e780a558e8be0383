// Stand-in for the Adjust SDK's OnAttributionChangedListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
