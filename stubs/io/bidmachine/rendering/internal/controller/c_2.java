// Stand-in for the BidMachine SDK's rendering listener under its minified name (the SDK is not served):
// called members only.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;

public interface c_2 {
    void a(SystemComponent component);

    void a(PrivacySheetParams params);

    void e();

    void f();
}
