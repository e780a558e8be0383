// Stand-in for a media SDK's listener registry under its minified name (not served): no global listener is
// registered here.
package gx;

import java.util.Collections;
import java.util.List;

public final class d_2 {
    public static final List<Object> a = Collections.emptyList();

    private d_2() {
    }
}
