package io.bidmachine.iab.mraid;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.view.CloseableLayout;

public final class MraidCloseClickListener implements CloseableLayout.OnCloseClickListener {

    public final MraidView view;

    public MraidCloseClickListener(MraidView view) {
        this.view = view;
    }

    @Override
    public final void onCloseClick() {
        // The close button reports through showError first, then closes as a user action.
        MraidView.showError(view, IabError.placeholder("Close button clicked"));
        MraidView.closeFromUser(view);
    }

    @Override
    public final void onCountDownFinish() {

    }

}
