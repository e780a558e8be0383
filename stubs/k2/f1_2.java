// Stand-in: Jetpack Compose foundation's TextFieldScrollerPosition under the minified name k2.f1_2
// that the code calls (its saver stores offset and orientation); Compose is not served.
package k2;

import androidx.compose.runtime.t2_2;

public final class f1_2 {
    /** The orientation, as state. */
    public final t2_2 f;
    /** The scroll offset, as state. */
    public final t2_2 offset;

    public f1_2(z1.f1_2 initialOrientation, float initial) {
        this.f = new t2_2(initialOrientation, null);
        this.offset = new t2_2(initial, null);
    }

    /** The scroll offset. */
    public float a() {
        return (Float) offset.getValue();
    }
}
