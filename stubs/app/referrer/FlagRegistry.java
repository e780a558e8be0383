// Stand-in for Google Play services measurement's flag registry (not served): every configuration
// flag made (MeasurementFlag) is listed in flags, in the order made.
package app.referrer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    public static final List<Object> flags = Collections.synchronizedList(new ArrayList<Object>());

    private FlagRegistry() {
    }
}
