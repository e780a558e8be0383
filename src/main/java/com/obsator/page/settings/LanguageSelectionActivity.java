/*
 * Shows the language picker: a toolbar with back navigation over a vertical list driven by
 * LanguageAdapter. The list starts from LanguageManager's supported languages and the saved
 * choice. Each resume reports a language_change page impression.
 */
package com.obsator.page.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import report.EventMapBuilder;
import app.language.LanguageManager;
import app.log.Logger2;
import actionbar.ActionBarProxy;
import viewlookup.ViewLookup;

import com.obsator.R;
import com.obsator.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import callback.ResultCallback;

import java.util.Map;

@StabilityInferred(parameters = 0)
public final class LanguageSelectionActivity extends BaseActivity {
    public static final int DEFAULT_LANGUAGE_FLAG = 0;
    public LanguageAdapter languageAdapter;
    public final Logger2 logger = new Logger2("LanguageSelectionActivityLog");
    /**
     * Resolved on first getValue, which happens only after setContentView in onCreate.
     */
    public final Lazy recyclerView$delegate = LazyKt.lazy(new ViewLookup(this, 5));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pz_activity_language_selection);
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
        toolbar.setTitle(getString(R.string.system_language));
        getWindow().setStatusBarColor(getColor(R.color.white));
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which keeps status-bar icons dark against
        // the white bar.
        getWindow().getDecorView().setSystemUiVisibility(8192);
        // The adapter is built once here, with the saved language read at this moment; a
        // ResultCallback wrapping this activity is passed as its selection callback.
        this.languageAdapter = new LanguageAdapter(LanguageManager.SUPPORTED_LANGUAGES, LanguageManager.getSavedLanguage(this), new ResultCallback(this, 13));
        ((RecyclerView) this.recyclerView$delegate.getValue()).setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The layout manager set just before gives a vertical (orientation 1), non-reversed list,
        // and it is in place before the adapter is attached.
        RecyclerView recyclerView = (RecyclerView) this.recyclerView$delegate.getValue();
        LanguageAdapter languageAdapter = this.languageAdapter;
        recyclerView.setAdapter(languageAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PageType pageType = PageType.languageChange;
        Map mapBuildReportParams = EventMapBuilder.build("language_change", ActionType.scene, EventType.imp, pageType, "");
        mapBuildReportParams.put("curlocation", "language_change/scene");
        Reporter.report("dt_imp/language_change/scene", mapBuildReportParams);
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
