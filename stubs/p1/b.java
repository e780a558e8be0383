// Stand-in: Jetpack Compose runtime's slot-table trace builder (the frames of the groups a SlotWriter
// stands in, for an error raised while a change list is applied) under the minified name p1.b.
// Compose is not served: the stand-in composer keeps no slot table, so no group yields a frame.
package p1;

import androidx.compose.runtime.f2_2;

import java.util.ArrayList;
import java.util.List;

public final class b {
    private b() {
    }

    /** The frames (c_2) of the groups of slots from group (and its parents); none in the stand-in. */
    public static List a(f2_2 slots, Object sourceInformation, int group, Object map) {
        return new ArrayList();
    }
}
