// Stand-in for material's internal insets listener with the view's initial padding, under its minified
// name (the served material 1.4.0 has no such name): called members only.
package com.google.android.material.internal;

public interface j0 {
    window.b2_2 h(android.view.View view, window.b2_2 insets, com.google.android.gms.internal.ads.hn0 initialPadding);
}
