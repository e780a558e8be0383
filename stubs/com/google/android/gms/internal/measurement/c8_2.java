// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.c8_2"): one set of the engine's configuration flags; each flag hands back its default
// (the engine's flag service is not rebuilt, so no flag is ever overridden).
package com.google.android.gms.internal.measurement;

public final class c8_2 {
    public static final MeasurementFlag a = new MeasurementFlag("c8_2.a", Boolean.FALSE);
    public static final MeasurementFlag b = new MeasurementFlag("c8_2.b", Boolean.FALSE);

    /** The holder of the flag set d8_2 (the other readers reach it through c8_2). */
    public static final FlagHolder c = new FlagHolder(new d8_2());
}
