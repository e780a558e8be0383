/*
 * Handles a CorruptionException from a preferences DataStore as a one-argument function. It logs a
 * warning tagged SessionsSettings that names the current process, then returns a new, empty
 * preferences object in place of the unreadable data.
 */
package ve;

import android.util.Log;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.core.CorruptionException;

import te.ProcessInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsCorruptionHandler extends Lambda implements Function1 {
    public static final SettingsCorruptionHandler INSTANCE = new SettingsCorruptionHandler(1);

    public SettingsCorruptionHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type fails here with ClassCastException, and a null fails the
        // check on the next line.
        CorruptionException exception = (CorruptionException) obj;
        Intrinsics.checkNotNullParameter(exception, "ex");
        Log.w("SessionsSettings", "CorruptionException in settings DataStore in " + ProcessInfo.processName() + '.', exception);
        return new MutablePreferences(new java.util.LinkedHashMap<>(), true);
    }
}
