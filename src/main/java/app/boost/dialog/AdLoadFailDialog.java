/*
 * A full-screen dialog with a transparent background and two cards, retry and cancel, which are
 * the only way to close it; both cards use DialogButtonListener, and the retry card reads
 * retryCallback from this dialog.
 */
package app.boost.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.cardview.widget.CardView;

import kotlin.jvm.functions.Function0;
import app.log.VerificationLogger;

import com.obsator.R;

public final class AdLoadFailDialog extends Dialog {
    public static final VerificationLogger LOG = new VerificationLogger("AdLoadFailDialog");
    public final Function0 retryCallback;

    public AdLoadFailDialog(Context context, Function0 retryAction) {
        super(context, R.style.CustomDialogTheme);
        this.retryCallback = retryAction;
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView or
        // Android throws.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_ad_load_fail);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // -1 is MATCH_PARENT for both width and height, so the transparent window fills the
            // screen.
            window.setLayout(-1, -1);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A card that is not found is skipped; in DialogButtonListener kind 0 means retry and kind
        // 1 means cancel.
        CardView cardView = (CardView) findViewById(R.id.btn_dialog_retry);
        if (cardView != null) {
            cardView.setOnClickListener(new DialogButtonListener(this, 0));
        }
        CardView cardView2 = (CardView) findViewById(R.id.btn_dialog_cancel);
        if (cardView2 != null) {
            cardView2.setOnClickListener(new DialogButtonListener(this, 1));
        }
    }
}
