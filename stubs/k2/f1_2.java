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

    /** How far the field can scroll: its text's length along the scroll less the shown part. */
    public final t2_2 maximum = new t2_2(0f, null);

    /** The cursor's place at the last update. */
    private androidx.compose.ui.geometry.Rect previousCursorRect = new androidx.compose.ui.geometry.Rect(0f, 0f, 0f, 0f);

    /**
     * After a layout: the scroll range is the text field's size less the container's; when the cursor
     * moved, the offset scrolls just enough to show it; the offset stays within the range.
     */
    public final void update(z1.f1_2 orientation, androidx.compose.ui.geometry.Rect cursorRect, int containerSize, int textFieldSize) {
        float difference = (float) (textFieldSize - containerSize);
        maximum.setValue(difference);
        if (cursorRect.getLeft() != previousCursorRect.getLeft() || cursorRect.getTop() != previousCursorRect.getTop()) {
            boolean vertical = orientation == z1.f1_2.Vertical;
            float cursorStart = vertical ? cursorRect.getTop() : cursorRect.getLeft();
            float cursorEnd = vertical ? cursorRect.getBottom() : cursorRect.getRight();
            float start = a();
            float end = start + containerSize;
            if (cursorEnd > end) {
                offset.setValue(start + (cursorEnd - end));
            } else if (cursorStart < start) {
                offset.setValue(start + (cursorStart - start));
            }
            previousCursorRect = cursorRect;
        }
        offset.setValue(Math.max(0f, Math.min(a(), Math.max(0f, difference))));
    }
}
