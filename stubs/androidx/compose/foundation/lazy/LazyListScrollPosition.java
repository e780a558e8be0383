// Stand-in: Compose foundation's LazyListScrollPosition (Compose is not served): f the nearest range
// of items (ap.d_2) around the first visible one, which the list's key index map covers.
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.MutableState;

public final class LazyListScrollPosition {
    public final MutableState f = new RangeState(new ap.d_2(0, 0));

    private static final class RangeState implements MutableState {
        private Object value;

        RangeState(Object value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void setValue(Object value) {
            this.value = value;
        }
    }
}
