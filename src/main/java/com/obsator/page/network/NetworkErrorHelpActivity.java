/*
 * Shows the network error help screen with a white status bar, dark status icons and a titled
 * toolbar with up navigation, and reports an impression of the network error entrance on each
 * resume. When NetworkErrorReportCache.enabled is false, the same event key and parameters are
 * cached instead of sent.
 */
package com.obsator.page.network;

import android.os.Bundle;
import android.view.View;

import androidx.activity.e_2;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;

import analytics.Reporter;
import collections.MapUtils;
import tech.fendalix.NetworkErrorReportCache;
import tech.fendalix.NetworkErrorReportUtils;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;
import app.log.Logger2;
import clientutil.TitleBar;

import com.google.android.material.button.i_2;
import com.obsator.R;
import com.obsator.base.BaseActivity;

import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * 网络错误帮助页面
 */
@StabilityInferred(parameters = 0)
public final class NetworkErrorHelpActivity extends BaseActivity {

    public static final int STABILITY = 0;

    /**
     * Resolved on the first getValue, which happens in onCreate after setContentView, so the
     * toolbar is already in the layout.
     */
    public final Lazy toolbar$delegate = LazyKt.lazy(new e_2(this, 27));

    /**
     * Handles the up action by going back, and returns true.
     */
    @Override
    public final boolean g() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pz_activity_network_error_help);
        h((Toolbar) this.toolbar$delegate.getValue());
        // f() is null-checked before each of the three title bar calls, so a missing bar skips
        // them without failing.
        TitleBar bar1 = f();
        if (bar1 != null) {
            bar1.setHomeAsUpEnabled(true);
        }
        TitleBar bar2 = f();
        if (bar2 != null) {
            bar2.setHomeButtonEnabled(true);
        }
        TitleBar bar3 = f();
        if (bar3 != null) {
            bar3.setTitle(getString(R.string.network_error));
        }
        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ((Toolbar) this.toolbar$delegate.getValue()).setNavigationOnClickListener(new i_2(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2 logger2 = NetworkErrorReportUtils.LOG;
        // Six fixed string pairs that are either sent or cached unchanged.
        Map params = MapUtils.create(new Pair("curpage", "network error"), new Pair("curlocation", "scene"), new Pair("report_element", "network_error_entrance"), new Pair("pg_id", "network_error"), new Pair("event_code", "dt_imp"), new Pair("scene", "9009"));
        if (NetworkErrorReportCache.enabled) {
            Reporter.reportEvent(MapsKt.emptyMap(), "dt_imp/network_error/scene", params);
            logger2.log(3, "impNetworkErrorEntrance: reported immediately");
            return;
        }
        logger2.log(3, "impNetworkErrorEntrance: network disconnected, caching event");
        NetworkErrorReportCache.addToCache("dt_imp/network_error/scene", params);
    }
}
