// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.g9_2"): one set of the engine's configuration flags; each flag hands back its default
// (the engine's flag service is not rebuilt, so no flag is ever overridden).
package com.google.android.gms.internal.measurement;

public final class g9_2 {
    public static final MeasurementFlag a = new MeasurementFlag("g9_2.a", Boolean.FALSE);
    public static final MeasurementFlag b = new MeasurementFlag("g9_2.b", 0.0d);
    public static final MeasurementFlag c = new MeasurementFlag("g9_2.c", 0L);
    public static final MeasurementFlag d = new MeasurementFlag("g9_2.d", 0L);
    public static final MeasurementFlag e = new MeasurementFlag("g9_2.e", "");
}
