// Stand-in name: Jetpack Compose foundation's Arrangement.Top (a column's default arrangement)
// under the name the program's composables use; hands on to the stubs' Arrangement.
package compose.container;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    public static final Arrangement.Vertical defaultArrangement = Arrangement.getTop();

    private Arrangements() {
    }
}
