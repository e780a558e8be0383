// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.h8_2"): one set of the engine's configuration flags; each flag hands back its default
// (the engine's flag service is not rebuilt, so no flag is ever overridden).
package com.google.android.gms.internal.measurement;

public final class h8_2 {
    public static final MeasurementFlag a = new MeasurementFlag("h8_2.a", Boolean.FALSE);
    public static final MeasurementFlag b = new MeasurementFlag("h8_2.b", Boolean.FALSE);
    public static final MeasurementFlag c = new MeasurementFlag("h8_2.c", Boolean.FALSE);
    public static final MeasurementFlag d = new MeasurementFlag("h8_2.d", Boolean.FALSE);
    public static final MeasurementFlag e = new MeasurementFlag("h8_2.e", Boolean.FALSE);
}
