/*
 * A full-screen dialog with stop and cancel cards that cannot be cancelled any other way. Through
 * StopBoostClickListener, the stop card calls onStop and then closes the dialog, and the cancel
 * card only closes it.
 */
package app.boost.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.cardview.widget.CardView;

import kotlin.jvm.functions.Function0;

import com.obsator.R;

public final class StopBoostDialog extends Dialog {
    public final Function0 onStop;

    public StopBoostDialog(Context context, Function0 supplier) {
        super(context);
        this.onStop = supplier;
        // Feature 1, the no-title feature, has to be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_stop_boost);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(-1, -1);
        }
        // Back presses and taps outside are ignored, so the two cards are the only way to close
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        CardView cardView = (CardView) findViewById(R.id.btn_dialog_stop);
        CardView cardView2 = (CardView) findViewById(R.id.btn_dialog_cancel);
        if (cardView != null) {
            cardView.setOnClickListener(new StopBoostClickListener(this, 0));
        }
        if (cardView2 != null) {
            cardView2.setOnClickListener(new StopBoostClickListener(this, 1));
        }
    }
}
