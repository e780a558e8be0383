// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.x9_2"): one set of the engine's configuration flags; each flag hands back its default
// (the engine's flag service is not rebuilt, so no flag is ever overridden).
package com.google.android.gms.internal.measurement;

public final class x9_2 {
    public static final MeasurementFlag a = new MeasurementFlag("x9_2.a", Boolean.FALSE);
}
