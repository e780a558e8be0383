// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.j7_2"): one set of the engine's configuration flags; each flag hands back its default
// (the engine's flag service is not rebuilt, so no flag is ever overridden).
package com.google.android.gms.internal.measurement;

public final class j7_2 {
    public static final MeasurementFlag a = new MeasurementFlag("j7_2.a", Boolean.FALSE);
    public static final MeasurementFlag A = new MeasurementFlag("j7_2.A", "");
    public static final MeasurementFlag B = new MeasurementFlag("j7_2.B", "");
    public static final MeasurementFlag C = new MeasurementFlag("j7_2.C", "");
    public static final MeasurementFlag c = new MeasurementFlag("j7_2.c", 0L);
    public static final MeasurementFlag D = new MeasurementFlag("j7_2.D", 0L);
    public static final MeasurementFlag d = new MeasurementFlag("j7_2.d", 0L);
    public static final MeasurementFlag E = new MeasurementFlag("j7_2.E", 0L);
    public static final MeasurementFlag e = new MeasurementFlag("j7_2.e", "");
    public static final MeasurementFlag f = new MeasurementFlag("j7_2.f", "");
    public static final MeasurementFlag G = new MeasurementFlag("j7_2.G", 0L);
    public static final MeasurementFlag h = new MeasurementFlag("j7_2.h", "");
    public static final MeasurementFlag i = new MeasurementFlag("j7_2.i", 0L);
    public static final MeasurementFlag J = new MeasurementFlag("j7_2.J", 0L);
    public static final MeasurementFlag j = new MeasurementFlag("j7_2.j", 0L);
    public static final MeasurementFlag k = new MeasurementFlag("j7_2.k", 0L);
    public static final MeasurementFlag m = new MeasurementFlag("j7_2.m", 0L);
    public static final MeasurementFlag n = new MeasurementFlag("j7_2.n", 0L);
    public static final MeasurementFlag o = new MeasurementFlag("j7_2.o", 0L);
    public static final MeasurementFlag P = new MeasurementFlag("j7_2.P", 0L);
    public static final MeasurementFlag p = new MeasurementFlag("j7_2.p", 0L);
    public static final MeasurementFlag S = new MeasurementFlag("j7_2.S", 0L);
    public static final MeasurementFlag s = new MeasurementFlag("j7_2.s", 0L);
    public static final MeasurementFlag T = new MeasurementFlag("j7_2.T", 0L);
    public static final MeasurementFlag t = new MeasurementFlag("j7_2.t", "");
    public static final MeasurementFlag W = new MeasurementFlag("j7_2.W", "");
    public static final MeasurementFlag w = new MeasurementFlag("j7_2.w", 0L);
    public static final MeasurementFlag x = new MeasurementFlag("j7_2.x", "");
    public static final MeasurementFlag y = new MeasurementFlag("j7_2.y", 0L);
    public static final MeasurementFlag z = new MeasurementFlag("j7_2.z", "");
}
