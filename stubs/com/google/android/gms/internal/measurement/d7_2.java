// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.d7_2"): one set of the engine's configuration flags; each flag hands back its default
// (the engine's flag service is not rebuilt, so no flag is ever overridden).
package com.google.android.gms.internal.measurement;

public final class d7_2 {
    public static final MeasurementFlag d0 = new MeasurementFlag("d7_2.d0", 0L);
    public static final MeasurementFlag F = new MeasurementFlag("d7_2.F", 0L);
    public static final MeasurementFlag f0 = new MeasurementFlag("d7_2.f0", 0L);
    public static final MeasurementFlag I = new MeasurementFlag("d7_2.I", 0L);
    public static final MeasurementFlag i0 = new MeasurementFlag("d7_2.i0", 0L);
    public static final MeasurementFlag J = new MeasurementFlag("d7_2.J", 0L);
    public static final MeasurementFlag j = new MeasurementFlag("d7_2.j", 0L);
    public static final MeasurementFlag j0 = new MeasurementFlag("d7_2.j0", 0L);
    public static final MeasurementFlag K = new MeasurementFlag("d7_2.K", 0L);
    public static final MeasurementFlag l = new MeasurementFlag("d7_2.l", "");
    public static final MeasurementFlag m = new MeasurementFlag("d7_2.m", 0L);
    public static final MeasurementFlag n = new MeasurementFlag("d7_2.n", "");
    public static final MeasurementFlag r = new MeasurementFlag("d7_2.r", 0L);
    public static final MeasurementFlag t = new MeasurementFlag("d7_2.t", 0L);
    public static final MeasurementFlag v = new MeasurementFlag("d7_2.v", 0L);
    public static final MeasurementFlag w0 = new MeasurementFlag("d7_2.w0", "");
    public static final MeasurementFlag X = new MeasurementFlag("d7_2.X", 0L);
    public static final MeasurementFlag y = new MeasurementFlag("d7_2.y", 0L);
}
