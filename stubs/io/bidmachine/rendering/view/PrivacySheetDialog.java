// Stand-in for the BidMachine SDK's privacy sheet dialog (the SDK is not served; no ad is rendered here): a pressed
// action goes to the dialog's listener, if one is set.
package io.bidmachine.rendering.view;

import io.bidmachine.rendering.model.PrivacySheetParams;

public class PrivacySheetDialog {
    /** Told of the action the user pressed. */
    public interface Listener {
        void onAction(PrivacySheetParams.Action action);
    }

    private final Listener listener;

    public PrivacySheetDialog(Listener listener) {
        this.listener = listener;
    }

    private void onActionClicked(PrivacySheetParams.Action action) {
        if (listener != null) {
            listener.onAction(action);
        }
    }

    /** The synthetic accessor Kotlin lambdas call to reach onActionClicked. */
    public static void access$onActionClicked(PrivacySheetDialog dialog, PrivacySheetParams.Action action) {
        dialog.onActionClicked(action);
    }
}
