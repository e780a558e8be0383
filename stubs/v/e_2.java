// Stand-in: Compose foundation's ContentInViewNode.Request under the minified name v.e_2 (Compose is
// not served): a gives the bounds to bring into view, b is resumed (d) once they are.
package v;

import kotlin.jvm.functions.Function0;

public final class e_2 {
    public final Function0 a;
    public final Waiter b;

    public e_2(Function0 a, Waiter b) {
        this.a = a;
        this.b = b;
    }

    /** The suspended bring-into-view call that waits for the request. */
    public interface Waiter {
        void d(Object result);
    }
}
