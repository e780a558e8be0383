// Stand-in for AndroidX Navigation's back-stack callback under the minified name i5.f (navigation is
// not served): a gets a destination with its arguments, the entry that was handled and the entries
// from the last one handled up to it.
package i5;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;

import java.util.List;

public interface f {
    void a(Object destination, Bundle arguments, NavBackStackEntry entry, List entries);
}
