// Stand-in for the BidMachine SDK's rendering controller under its minified name (the SDK is not
// served: called members only): d and f are its show-side steps, destroy releases it. No ad renders.
package io.bidmachine.rendering.internal.controller;

public interface e {
    void d();

    void f();

    void destroy();
}
