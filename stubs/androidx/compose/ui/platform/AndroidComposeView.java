// Stand-in: Jetpack Compose UI's AndroidComposeView (the view that hosts a composition). Compose is
// not served: this view group holds no composition and lays out no children.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.ViewGroup;

public class AndroidComposeView extends ViewGroup implements node.AndroidViewHost {
    /** The view's companion (AndroidComposeView.Companion), under the name the code reads it by. */
    public static final Companion L0 = new Companion();

    public static final class Companion {
    }

    public AndroidComposeView(Context context) {
        super(context);
    }

    /** The view's focus owner: the stand-in keeps no focus tree, so no focus moves. */
    public final focus.FocusHandler focusOwner = new focus.FocusHandlerImpl();

    /** The view's text input service: the stand-in starts no IME. */
    public final textinput.ListItem textInputService = new textinput.ListItem();

    /** The last motion event the view took (previousMotionEvent): the stand-in takes no input, so it stays null. */
    public android.view.MotionEvent v0;

    /** When a layout under a hover last asked to re-send the motion event (relayoutTime, uptime ms). */
    public long w0;

    /** Re-sends the last motion event after a layout (resendMotionEventRunnable): the stand-in has none to send. */
    public final Runnable B0 = () -> { };

    /** The view's deferred layout pass (measureAndLayout): the stand-in lays nothing out, so there is nothing to run. */
    public static Object e(AndroidComposeView view) {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * A screen position (an Offset: x's float bits high, y's low) as a position in this view: the
     * view's place on screen taken off.
     */
    public long screenToLocal_MK_Hz9U(long screenPosition) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        float x = Float.intBitsToFloat((int) (screenPosition >> 32)) - location[0];
        float y = Float.intBitsToFloat((int) screenPosition) - location[1];
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
