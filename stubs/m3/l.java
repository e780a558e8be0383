// Stand-in: Jetpack Compose's snapshot globals under the minified name m3.l that the code calls:
// the snapshot lock (c) and the apply observers (i); Compose is not served and this stand-in keeps
// no snapshots, so nothing registers an observer.
package m3;

import java.util.ArrayList;
import java.util.List;

public final class l {
    public static final Object c = new Object();
    public static final List i = new ArrayList();

    private l() {
    }
}
