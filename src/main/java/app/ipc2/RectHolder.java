/*
 * Holds one mutable Rect shared by every user of this static field.
 */
package app.ipc2;

import android.graphics.Rect;

public abstract class RectHolder {
    public static final Rect sharedRect = new Rect();
}
