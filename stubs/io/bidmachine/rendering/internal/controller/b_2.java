// Stand-in for the BidMachine SDK's rendering controller helper under its minified name (the SDK is not
// served: called members only): l is the step it runs on a controller; no ad renders here, so the
// controller has nothing to do.
package io.bidmachine.rendering.internal.controller;

public final class b_2 {
    private b_2() {
    }

    public static void l(e controller) {
    }

    /** Whether the controller's ad is showing; nothing shows here. */
    private boolean showing;

    public boolean k() {
        return showing;
    }

    public void s() {
    }

    public void t() {
    }

    public void y() {
        showing = false;
    }

    public void a(io.bidmachine.rendering.model.BrokenCreativeEvent event) {
    }

    public static void c(b_2 controller) {
    }

    public static void d(b_2 controller) {
    }
}
