/*
 * A click listener for the settings screen, where the construction index selects the action. Index
 * 0 acts as the back button by calling onBackPressed. Any other value reports a language-switch
 * click and opens LanguageSelectionActivity with request code 1001, so SettingsActivity gets the
 * result in onActivityResult under that code.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.obsator.page.settings.LanguageSelectionActivity;
import com.obsator.page.settings.SettingsActivity;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import report.EventMapBuilder;

import java.util.Map;

    public final class SettingsClickListener implements View.OnClickListener {
        public final int index;
        public final SettingsActivity activity;

        public SettingsClickListener(SettingsActivity settingsActivity, int i) {
            this.index = i;
            this.activity = settingsActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            int i = this.index;
            SettingsActivity settingsActivity = this.activity;
            switch (i) {
                case 0:
                    int i2 = SettingsActivity.STATE;
                    settingsActivity.onBackPressed();
                    return;
                default:
                    int i3 = SettingsActivity.STATE;
                    // The analytics report is sent before the language screen is started, so the
                    // click is counted even if launching the new activity throws.
                    Map linkedHashMap = EventMapBuilder.build(
                            "sub_setting", ActionType.language_switch, EventType.click, PageType.sub_setting, "");
                    linkedHashMap.put("curlocation", "sub_setting/language_switch");
                    Reporter.report("dt_clck/sub_setting/language_switch", linkedHashMap);
                    settingsActivity.startActivityForResult(
                            new Intent(settingsActivity, LanguageSelectionActivity.class), 1001);
                    return;
            }
        }
    }
