// Stand-in for a BidMachine SDK rendering view under its minified name (the SDK is not served: called
// members only): b is its one called step; no ad renders, so it has nothing to draw.
package io.bidmachine.rendering.internal.view;

public interface f {
    void b();
}
