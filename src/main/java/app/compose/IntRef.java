/*
 * Mutable int box starting at zero, whose toString shows the element and the identity hash in
 * hexadecimal.
 */
package app.compose;

import kotlin.jvm.internal.Intrinsics;
import app.monitor.AppUtils;

public final class IntRef {
    public int element = 0;

    @Override
    public final String toString() {
        int hashCode = hashCode();
        AppUtils.checkRadix(16);
        // A hash of 255 prints as ff, giving IntRef(element = 0)@ff.
        String num = Integer.toString(hashCode, 16);
        Intrinsics.checkNotNull(num, "toString(...)");
        return "IntRef(element = " + this.element + ")@" + num;
    }
}
