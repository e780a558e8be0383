// Stand-in for the Kotlin standard library's collection helpers under a minified name (the code calls
// them so): p0 = plus (the items of both, in order).
package xb0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class p {
    private p() {
    }

    public static List p0(Iterable first, Collection second) {
        ArrayList result = new ArrayList();
        for (Object item : first) {
            result.add(item);
        }
        result.addAll(second);
        return result;
    }
}
