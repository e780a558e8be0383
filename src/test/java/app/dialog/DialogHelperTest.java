package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obsator.base_view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's global dialogs: one at a time, closed only by their own buttons or close icon. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void aNewDialogReplacesTheShownOneAndItsButtonRunsOnlyItsActionThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper.showSingleButtonDialog(activity, "Notice", "first", "OK", null);
        AlertDialog first = DialogHelper.Companion.getCurrentDialog();
        assertEquals(View.VISIBLE, first.findViewById(R.id.dialog_close).getVisibility());

        int[] confirmed = {0};
        int[] cancelled = {0};
        DialogHelper.showTwoButtonDialog(activity, null, "Stop boosting?", "Stop", "Keep",
                () -> confirmed[0]++, () -> cancelled[0]++);
        AlertDialog second = DialogHelper.Companion.getCurrentDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertEquals(View.GONE, second.findViewById(R.id.dialog_title).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.dialog_close).getVisibility());

        // Back does not close it.
        second.onBackPressed();
        assertTrue(second.isShowing());

        LinearLayout buttons = second.findViewById(R.id.dialog_button_container);
        assertEquals(2, buttons.getChildCount());
        Button confirm = (Button) buttons.getChildAt(0);
        assertEquals("Stop", confirm.getText().toString());
        confirm.performClick();
        assertEquals(1, confirmed[0]);
        assertEquals(0, cancelled[0]);
        assertFalse(second.isShowing());
    }
}
