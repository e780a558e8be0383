// Stand-in for the BidMachine SDK's rendering controller callback under its minified name (the SDK is not
// served): called members only.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;

public interface g {
    void a();

    void a(SystemComponent component);

    void a(PrivacySheetParams params);

    void a(BrokenCreativeEvent event);

    void b();

    void c();

    void d();

    void e();

    void f();
}
