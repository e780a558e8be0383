// Stand-in for material's internal insets listener with the view's initial padding, under its minified
// name (the served material 1.4.0 has no such name): called members only.
package com.google.android.material.internal;

public interface j0 {
    androidx.core.view.WindowInsetsCompat h(android.view.View view, androidx.core.view.WindowInsetsCompat insets, com.google.android.gms.internal.ads.hn0 initialPadding);
}
