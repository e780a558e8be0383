package compose.view;

import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import window.ViewHelper;

/**
 * Applies the same ViewHelper action to a view. variant only decides whether the view must be an
 * AndroidComposeView.
 */
public final class ViewInvalidator implements ViewAction {

    public final int variant;
    public final View view;

    public ViewInvalidator(View view, int variant) {
        this.variant = variant;
        this.view = view;
    }

    @Override
    public final void perform() {
        switch (this.variant) {
            case 0:
                // Throws ClassCastException unless variant 0 was built with an AndroidComposeView.
                ViewHelper.apply(9, (AndroidComposeView) this.view);
                return;
            default:
                ViewHelper.apply(9, this.view);
                return;
        }
    }
}
