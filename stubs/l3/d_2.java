// Stand-in: Jetpack Compose's SaveableStateHolderImpl under the minified name l3.d_2 that the code
// calls (made from the saved states its saver restores); Compose is not served.
package l3;

import java.util.Map;

public final class d_2 {
    /** The saved states, by key. */
    public final Map b;

    /**
     * The registries of the providers now composed, by key (a scatter map: a its metadata, b keys,
     * c values). The stand-in composes no SaveableStateProvider, so none is registered.
     */
    public final Registries c = new Registries();

    /** An empty scatter map's arrays (one group, all slots empty, then the sentinel). */
    public static final class Registries {
        public final long[] a = {0x80808080808080FFL};
        public final Object[] b = new Object[0];
        public final Object[] c = new Object[0];
    }

    public d_2(Map savedStates) {
        this.b = savedStates;
    }
}
