/*
 * Handles double taps on a TimePickerView by updating the MaterialTimePicker it references, and
 * reports the gesture as consumed only when such a picker is present.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class w_2 extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView a;

    public w_2(TimePickerView timePickerView) {
        this.a = timePickerView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        MaterialTimePicker p = this.a.y;
        // With no picker attached, returning false leaves the double tap unhandled.
        if (p == null) {
            return false;
        } else {
            p.U0 = 1;
            p.Y(p.R0);
            p.H0.e();
            return true;
        }
    }
}
