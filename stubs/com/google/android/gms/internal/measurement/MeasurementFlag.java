// Stand-in for Google Play services measurement's configuration flag (not served): a named flag
// that hands back the default it was made with (the engine's flag service is not rebuilt, so no
// flag is overridden). Each flag joins the flag set app.referrer.FlagRegistry.flags when made.
package com.google.android.gms.internal.measurement;

import app.referrer.FlagRegistry;

public final class MeasurementFlag {
    public final String name;
    private final Object defaultValue;

    public MeasurementFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        FlagRegistry.flags.add(this);
    }

    /** The flag's value: its default. */
    public Object a() {
        return defaultValue;
    }

    /** The same value (the other readers' name for it). */
    public Object b() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
