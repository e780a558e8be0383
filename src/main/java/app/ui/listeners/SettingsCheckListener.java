/*
 * A checked-change listener that serves two different owners, chosen by the index given at
 * construction. Index 0 treats the owner as the SettingsActivity: it stores the auto-start switch
 * state and reports it to analytics. Any other index treats the owner as a Chip and passes the
 * change on. The owner is held only as a KeyEvent.Callback, so the index and the owner's real type
 * must match, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.fragment.app.o_2;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.i_2;
import com.obsator.page.settings.SettingsActivity;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import report.EventMapBuilder;

import java.util.Map;

    public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
        public final int index;
        public final KeyEvent.Callback owner;

        public SettingsCheckListener(KeyEvent.Callback owner, int i) {
            this.index = i;
            this.owner = owner;
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
            int i = this.index;
            KeyEvent.Callback callback = this.owner;
            switch (i) {
                case 0:
                    SettingsActivity settingsActivity = (SettingsActivity) callback;
                    int i2 = SettingsActivity.STATE;
                    // The state is written to the app_acc_sp preferences under
                    // auto_start_game_after_acceleration. commit writes synchronously, so the
                    // value is stored before the report below is sent.
                    SharedPreferences sp = settingsActivity.getSharedPreferences("app_acc_sp", 0);
                    sp.edit().putBoolean("auto_start_game_after_acceleration", enabled).commit();
                    // EventMapBuilder produces the base map, and curlocation is added on top with
                    // the same path that the event id below uses.
                    Map reportParams = EventMapBuilder.build("sub_setting", ActionType.auto_start_up_switch, EventType.click, PageType.sub_setting, "");
                    reportParams.put("curlocation", "sub_setting/auto_start_up_switch");
                    // The status key carries the new state: "1" when the switch was turned on and
                    // "0" when it was turned off.
                    if (enabled) {
                        reportParams.put("status", "1");
                    } else {
                        reportParams.put("status", "0");
                    }
                    String eventId = "dt_clck/sub_setting/auto_start_up_switch";
                    Reporter.report(eventId, reportParams);
                    return;
                default:
                    Chip chip = (Chip) callback;
                    // The chip's delegate field is optional. When it is set, it is cast through
                    // two types, and then one of two methods is called with the chip, depending on
                    // whether the chip was checked or unchecked. A follow-up call is made only
                    // when that call returns true.
                    i_2 chipDelegate = chip.k;
                    if (chipDelegate != null) {
                        o_2 o2Container = (o_2) chipDelegate;
                        com.google.android.material.internal.a_2 chipCallback = (com.google.android.material.internal.a_2) o2Container.c;
                        boolean consumed = enabled ? chipCallback.b(chip) : chipCallback.j(chip, chipCallback.b);
                        if (consumed) {
                            chipCallback.g();
                        }
                    }
                    // After the delegate runs, the listener stored on the chip receives the same
                    // button and state. When no listener is stored, the event ends here.
                    CompoundButton.OnCheckedChangeListener outer = chip.j;
                    if (outer != null) {
                        outer.onCheckedChanged(compoundButton, enabled);
                        return;
                    }
                    return;
            }
        }
    }
