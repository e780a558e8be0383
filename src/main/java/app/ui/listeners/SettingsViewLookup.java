/*
 * A Function0 that finds one view on the settings activity, picked by the index set at
 * construction. Index 0 gives the switchOpen SwitchCompat, 1 the language row, 2 the TextView with
 * the current language, and any other value the Toolbar. Each invoke runs a fresh findViewById and
 * casts the result to the expected widget type. A view of a different class under that id throws
 * ClassCastException, and a missing id gives null.
 */
package app.ui.listeners;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.obsator.R;
import com.obsator.page.settings.SettingsActivity;

import kotlin.jvm.functions.Function0;

public final class SettingsViewLookup implements Function0 {
        public final int index;
        public final SettingsActivity activity;

        public SettingsViewLookup(SettingsActivity settingsActivity, int i) {
            this.index = i;
            this.activity = settingsActivity;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            int i = this.index;
            SettingsActivity settingsActivity = this.activity;
            switch (i) {
                case 0:
                    int i2 = SettingsActivity.STATE;
                    return (SwitchCompat) settingsActivity.findViewById(R.id.switchOpen);
                case 1:
                    int i3 = SettingsActivity.STATE;
                    return settingsActivity.findViewById(R.id.layout_language);
                case 2:
                    int i4 = SettingsActivity.STATE;
                    return (TextView) settingsActivity.findViewById(R.id.tv_language_value);
                default:
                    int i5 = SettingsActivity.STATE;
                    return (Toolbar) settingsActivity.findViewById(R.id.toolbar);
            }
        }
    }
