// Stand-in: Jetpack Compose foundation's ScrollState (the scroll position; k = its Saver). Nothing scrolls
// in the stand-in Compose: the value is kept as set.
package androidx.compose.foundation;

public final class ScrollState {
    /** Saves the state as its position. */
    public static final Object k = new Object();

    private int value;

    public ScrollState(int initial) {
        this.value = initial;
    }

    public int getValue() {
        return value;
    }
}
