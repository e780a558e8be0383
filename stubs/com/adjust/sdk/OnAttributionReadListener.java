// Stand-in for the Adjust SDK's OnAttributionReadListener (Adjust is not served here): the callback it hands a value to.
package com.adjust.sdk;

public interface OnAttributionReadListener {
    void onAttributionRead(AdjustAttribution attribution);
}
