/*
 * Shows the about screen: a toolbar with back navigation, rows for the privacy policy and the
 * license agreement, and a row showing the support email address. Row clicks go to
 * AboutClickListener instances built around this activity. openWebView hands a URL to whichever
 * app handles viewing it.
 */
package com.obsator.page.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;

import app.log.Logger2;
import actionbar.ActionBarProxy;
import app.ui.listeners.AboutClickListener;
import app.ui.listeners.AboutViewLookup;

import com.obsator.R;
import com.obsator.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred(parameters = 0)
public final class AboutActivity extends BaseActivity {
    public static final int DEFAULT_ABOUT_FLAG = 0;
    public final Logger2 logger = new Logger2("AboutActivityLog");
    public final String licenseUrl;
    public final Lazy licenseRow$delegate;
    public final Lazy emailRow$delegate;
    public final Lazy emailText$delegate;
    public final String supportEmail;
    public final String privacyPolicyUrl;
    public final Lazy privacyRow;

    /**
     * Views behind the lazy fields are looked up on first getValue, which in this class happens
     * only in onCreate, after setContentView.
     */
    public AboutActivity() {
        supportEmail = "support@mobile-app.example";
        privacyPolicyUrl = "https://static.mobile-app.example/static/privacy-policy.html";
        licenseUrl = "https://static.mobile-app.example/static/license-service-agreement.html";
        privacyRow = LazyKt.lazy(new AboutViewLookup(this, 0));
        licenseRow$delegate = LazyKt.lazy(new AboutViewLookup(this, 1));
        emailRow$delegate = LazyKt.lazy(new AboutViewLookup(this, 2));
        emailText$delegate = LazyKt.lazy(new AboutViewLookup(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pz_activity_about);
        View viewFindViewById = findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) viewFindViewById;
        h(toolbar);
        ActionBarProxy actionBarProxyF = f();
        if (actionBarProxyF != null) {
            actionBarProxyF.setDisplayHomeAsUpEnabled(true);
        }
        ActionBarProxy actionBarProxyF2 = f();
        if (actionBarProxyF2 != null) {
            actionBarProxyF2.setHomeButtonEnabled(true);
        }
        toolbar.setTitle(getString(R.string.about));
        getWindow().setStatusBarColor(getColor(R.color.white));
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status-bar icons so they
        // stay visible on the white bar set above.
        getWindow().getDecorView().setSystemUiVisibility(8192);
        ((View) this.privacyRow.getValue()).setOnClickListener(new AboutClickListener(this, 0));
        ((View) this.licenseRow$delegate.getValue()).setOnClickListener(new AboutClickListener(this, 1));
        ((TextView) this.emailText$delegate.getValue()).setText(this.supportEmail);
        ((View) this.emailRow$delegate.getValue()).setOnClickListener(new AboutClickListener(this, 2));
    }

    /**
     * Despite its name, opens the URL through an ACTION_VIEW intent in whatever app handles it
     * rather than in an in-app view; titleKey only feeds the log line.
     */
    public final void openWebView(String url, String titleKey) {
        logger.log(3, "openWebView " + titleKey + " clicked");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. If no installed app handles the URL, startActivity
        // throws ActivityNotFoundException, and this method does not catch it.
        intent.addFlags(268435456);
        startActivity(intent);
    }

    /**
     * Runs the normal back handling and returns true.
     */
    @Override
    public final boolean g() {
        onBackPressed();
        return true;
    }
}
