package io.bidmachine.iab.mraid;

import kotlin.jvm.functions.Function0;

public final class MraidViewSupplier implements Function0 {

    public final int type;
    public final MraidAdView view;

    public MraidViewSupplier(MraidAdView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Type 0 supplies the close view. Every other type supplies the content view.
        switch (type) {
            case 0:
                return MraidAdView.resolveCloseView(view);
            default:
                return MraidAdView.resolveContentView(view);
        }
    }

}
