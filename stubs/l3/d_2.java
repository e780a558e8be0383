// Stand-in: Jetpack Compose's SaveableStateHolderImpl under the minified name l3.d_2 that the code
// calls (made from the saved states its saver restores); Compose is not served.
package l3;

import java.util.Map;

public final class d_2 {
    /** The saved states, by key. */
    public final Map b;

    public d_2(Map savedStates) {
        this.b = savedStates;
    }
}
