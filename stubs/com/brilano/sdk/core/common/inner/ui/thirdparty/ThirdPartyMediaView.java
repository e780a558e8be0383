// Stand-in for the TopOn (AnyThink) ad SDK's ThirdPartyMediaView: a network's media view of a native ad.
package com.brilano.sdk.core.common.inner.ui.thirdparty;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ThirdPartyMediaView extends FrameLayout {
    private boolean interceptTouchEvent = true;

    public ThirdPartyMediaView(Context context) {
        super(context);
    }

    public void setInterceptTouchEvent(boolean intercept) {
        this.interceptTouchEvent = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouchEvent && super.onInterceptTouchEvent(ev);
    }
}
