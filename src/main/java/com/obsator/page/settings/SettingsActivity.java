/*
 * Shows the settings screen: a switch bound to the auto_start_game_after_acceleration preference,
 * and a language row whose label names the saved language. The label is filled in onCreate and
 * again when a result for request code 1001 comes back OK. Each resume reports a sub_setting page
 * impression.
 */
package com.obsator.page.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import report.EventMapBuilder;
import app.language.LanguageInfo;
import app.language.LanguageManager;
import actionbar.ActionBarProxy;
import app.ui.listeners.SettingsCheckListener;
import app.ui.listeners.SettingsClickListener;
import app.ui.listeners.SettingsViewLookup;

import com.obsator.R;
import com.obsator.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Iterator;
import java.util.Map;

@StabilityInferred(parameters = 0)
public final class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_SETTINGS_FLAG = 0;
    /**
     * Each view is looked up lazily on first getValue, and every access in this class comes after
     * setContentView.
     */
    public final Lazy autoStartSwitch = LazyKt.lazy(new SettingsViewLookup(this, 0));
    public final Lazy languageRow = LazyKt.lazy(new SettingsViewLookup(this, 1));
    public final Lazy languageText = LazyKt.lazy(new SettingsViewLookup(this, 2));
    public final Lazy toolbar = LazyKt.lazy(new SettingsViewLookup(this, 3));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Lazy toolbarLazy = this.toolbar;
        h((Toolbar) toolbarLazy.getValue());
        ActionBarProxy actionBarProxyF = f();
        if (actionBarProxyF != null) {
            actionBarProxyF.setDisplayHomeAsUpEnabled(true);
        }
        ActionBarProxy actionBarProxyF2 = f();
        if (actionBarProxyF2 != null) {
            actionBarProxyF2.setHomeButtonEnabled(true);
        }
        ((Toolbar) toolbarLazy.getValue()).setNavigationOnClickListener(new SettingsClickListener(this, 0));
        // The switch starts from the auto_start_game_after_acceleration flag in the private
        // app_acc_sp preferences, and is on when the key is missing; its tint is cleared first.
        // The listener is attached after setChecked, so setting the initial value does not trigger
        // it.
        Lazy switchLazy = this.autoStartSwitch;
        ((SwitchCompat) switchLazy.getValue()).setBackgroundTintList(null);
        ((SwitchCompat) switchLazy.getValue()).setBackgroundTintMode(null);
        ((SwitchCompat) switchLazy.getValue()).setChecked(getSharedPreferences("app_acc_sp", 0).getBoolean("auto_start_game_after_acceleration", true));
        ((SwitchCompat) switchLazy.getValue()).setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        refreshLanguageLabel();
        ((View) this.languageRow.getValue()).setOnClickListener(new SettingsClickListener(this, 1));
        getWindow().setStatusBarColor(getColor(R.color.white));
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which keeps status-bar icons dark on the
        // white bar.
        getWindow().getDecorView().setSystemUiVisibility(8192);
    }

    /**
     * Finds the first supported language whose code equals the saved one by a linear scan. With no
     * match, including a null saved value, the label reads Auto.
     */
    public final void refreshLanguageLabel() {
        String saved = LanguageManager.getSavedLanguage(this);
        Object next = null;
        Iterator it = ((Iterable) LanguageManager.SUPPORTED_LANGUAGES).iterator();
        while (true) {
            if (!it.hasNext()) {
                // Resetting next matters: without it, a failed scan would leave the last language
                // in next and show its name instead of Auto.
                next = null;
                break;
            }
            next = it.next();
            if (((LanguageInfo) next).code.equals(saved)) {
                break;
            }
        }
        LanguageInfo languageInfo = (LanguageInfo) next;
        ((TextView) this.languageText.getValue()).setText(languageInfo != null ? languageInfo.displayName : "Auto");
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1001 with RESULT_OK (-1) refreshes the label; a cancelled result keeps
        // the old text.
        if (i == 1001 && i2 == -1) {
            refreshLanguageLabel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PageType pageType = PageType.sub_setting;
        Map mapBuildReportParams = EventMapBuilder.build("sub_setting", ActionType.scene, EventType.imp, pageType, "");
        mapBuildReportParams.put("curlocation", "sub_setting/scene");
        Reporter.report("dt_imp/sub_setting/scene", mapBuildReportParams);
    }
}
