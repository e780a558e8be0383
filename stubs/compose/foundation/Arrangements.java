// Stand-in name: Jetpack Compose foundation's Arrangement.spacedBy (Compose is not served) under the
// name the program's composables use (compose.foundation); hands on to the stand-in's e_2.g.
package compose.foundation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.e_2;

public final class Arrangements {
    /** spacedBy(space dp) as a column's vertical arrangement. */
    public static Arrangement.Vertical spacedBy(float space) {
        return e_2.g(space);
    }

    private Arrangements() {
    }
}
