// Stand-in for the MSA/OAID vendor id SDK's result callback (com.tencent.qmsp.sdk, not served by
// Maven Central).
package com.tencent.qmsp.sdk.base;

public interface IVendorCallback {
    void onResult(boolean isEnable, String aaid, String oaid);
}
