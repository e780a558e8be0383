// Stand-in name: kotlinx.coroutines' CoroutineStart under the minified name gp.v_2 (the served enum's
// constants).
package gp;

import kotlinx.coroutines.CoroutineStart;

public final class v_2 {
    public static final CoroutineStart DEFAULT = CoroutineStart.DEFAULT;
    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;

    private v_2() {
    }
}
