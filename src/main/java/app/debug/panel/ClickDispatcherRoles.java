// Roles of ClickDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.debug.panel;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.l1_2;

import app.dispatch3.CallbackAdapter;
import app.dispatch3.PayChannelAdapter;
import app.login.LoginManager;
import app.tasks.BeforeBackCallback;
import app.tasks.LogSink;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.textfield.c_2;
import com.google.android.material.textfield.j;
import com.google.android.material.textfield.u;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.renrinex.android.asdk.channel.web.PayWebViewActivity;
import com.renrinex.android.asdk.channel.web.PayWebViewHalfScreenActivity;
import com.renrinex.android.asdk.core.ChannelSelectActivity;
import com.renrinex.android.asdk.core.login.FindAccountActivity;
import com.vungle.ads.NativeAd;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import kotlin.jvm.functions.Function1;

import logging.Logger2;

import menu.PopupHelper;

import yads.bg0;
import yads.dx3;
import yads.mn4;
import yads.px4;
import yads.rm2;

/**
 * One listener class serves many views. The kind picks the branch, and target must be the type
 * that branch casts to, or onClick throws ClassCastException. Any kind outside 0 to 27 reaches the
 * final default branch.
 */
public final class ClickDispatcherRoles implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcherRoles(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                IntegrationInspectorActivity.i((IntegrationInspectorActivity) this.target, view);
                return;
            case 1:
                PayWebViewActivity payWebViewActivity = (PayWebViewActivity) this.target;
                // Pay close is reported only when a login id is set. The activity finishes either
                // way.
                if (payWebViewActivity.loginId.length() > 0) {
                    LoginManager.onPayClosed();
                }
                payWebViewActivity.finish();
                return;
            case 2:
                PayWebViewHalfScreenActivity payWebViewHalfScreenActivity = (PayWebViewHalfScreenActivity) this.target;
                Logger2 logger2 = PayWebViewHalfScreenActivity.logger;
                LogSink logSink = LogSink.INSTANCE;
                // The activity is not closed here. A beforeBack event with the value true goes to
                // the web view together with a callback.
                LogSink.dispatchEvent(payWebViewHalfScreenActivity.getWebView(), "beforeBack", String.valueOf(true), new BeforeBackCallback(payWebViewHalfScreenActivity, 3));
                return;
            case 3:
                ChannelSelectActivity channelSelectActivity = (ChannelSelectActivity) this.target;
                Logger2 logger22 = ChannelSelectActivity.logger;
                l1_2 adapter = channelSelectActivity.getProductRecycler().getAdapter();
                // A missing adapter or one of another type gives index 0 instead of a
                // ClassCastException.
                if (!(adapter instanceof PayChannelAdapter)) {
                    adapter = null;
                }
                PayChannelAdapter payChannelAdapter = (PayChannelAdapter) adapter;
                int i = payChannelAdapter != null ? payChannelAdapter.selectedIndex : 0;
                ChannelSelectActivity.logger.debug("点击pay now, 选中的位置是: " + i);
                // The static callback may be unset, and then the selection is only logged.
                CallbackAdapter callbackAdapter = ChannelSelectActivity.resultCallback;
                if (callbackAdapter != null) {
                    callbackAdapter.invoke(i);
                    return;
                }
                return;
            case 4:
                MaxNativeAdView.b((MaxNativeAd) this.target, view);
                return;
            case 5:
                MaterialButtonGroup materialButtonGroup = (MaterialButtonGroup) this.target;
                int i2 = MaterialButtonGroup.u;
                materialButtonGroup.m();
                PopupHelper popupHelper = materialButtonGroup.o.c;
                // A popup that is already showing is left alone. Showing one needs an anchor view,
                // otherwise IllegalStateException is thrown.
                if (!popupHelper.isShowing()) {
                    if (popupHelper.anchorView != null) {
                        popupHelper.showPopup(0, 0, false, false);
                        return;
                    }
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
            case 6:
                c_2 clearTextDelegate = (c_2) this.target;
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Focus moves to the edit text only when the clicked view held it, so focus is
                    // not left on the clicked view.
                    if (view.hasFocus()) {
                        clearTextDelegate.i.requestFocus();
                    }
                    // getText may return null, so clear runs only on a non-null Editable.
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.p();
                    return;
                }
                return;
            case 7:
                ((j) this.target).t();
                return;
            case 8:
                u passwordDelegate = (u) this.target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The cursor position is saved before the transformation method changes and
                    // restored after it. A negative value means no selection, so nothing is
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.f;
                    // This toggles the text: masked text becomes visible, and anything else
                    // becomes masked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordDelegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.p();
                    return;
                }
                return;
            // Kinds 9 to 23 pass the target and the clicked view to a static handler on the
            // target's own class.
            case 9:
                StyleCpt.h((StyleCpt) this.target, view);
                return;
            case 10:
                ComponentButton.a((ComponentButton) this.target, view);
                return;
            case 11:
                ComponentFrameLayout.a((ComponentFrameLayout) this.target, view);
                return;
            case 12:
                ComponentGridView.a((ComponentGridView) this.target, view);
                return;
            case 13:
                ComponentHorizontalScrollView.a((ComponentHorizontalScrollView) this.target, view);
                return;
            case 14:
                ComponentImageView.a((ComponentImageView) this.target, view);
                return;
            case 15:
                ComponentInduceClickView.a((ComponentInduceClickView) this.target, view);
                return;
            case 16:
                ComponentLinearLayout.a((ComponentLinearLayout) this.target, view);
                return;
            case 17:
                ComponentListView.a((ComponentListView) this.target, view);
                return;
            case 18:
                ComponentRelativeLayout.a((ComponentRelativeLayout) this.target, view);
                return;
            case 19:
                ComponentScrollView.a((ComponentScrollView) this.target, view);
                return;
            case 20:
                ComponentTextView.a((ComponentTextView) this.target, view);
                return;
            case 21:
                MoreOfferContainerView.c((MoreOfferContainerView) this.target, view);
                return;
            case 22:
                SoundImageView.c((SoundImageView) this.target, view);
                return;
            case 23:
                NativeAd.a((NativeAd) this.target, view);
                return;
            case 24:
                FindAccountActivity findAccountActivity = (FindAccountActivity) this.target;
                String str4 = FindAccountActivity.contactUsUrl;
                findAccountActivity.finish();
                return;
            // Kinds 25 to 28 and the default pass the view to handlers in yads. The default branch
            // expects an rm2 target.
            case 25:
                bg0.a((Function1) this.target, view);
                return;
            case 26:
                ((dx3) this.target).a(view);
                return;
            case 27:
                mn4.a((mn4) this.target, view);
                return;
            case 28:
                px4.a((px4) this.target, view);
                return;
            default:
                rm2.a((rm2) this.target, view);
                return;
        }
    }

}
