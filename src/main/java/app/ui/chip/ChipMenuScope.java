package app.ui.chip;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import callbacks.ThreeArgFunction;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The scope a chip menu's content fills: its rows, in order ([a]). Drawing the scope
 * ([a(ChipColors, Composer, int)]) shows each row as an icon-and-label row in the menu's colours.
 */
public final class ChipMenuScope {
    /** One row: its label, whether it can be clicked, its icon (or null) and its click action. */
    public static final class Entry {
        public final String label;
        public final boolean enabled;
        public final ThreeArgFunction icon;
        public final Function0 action;

        public Entry(String label, boolean enabled, ThreeArgFunction icon, Function0 action) {
            this.label = label;
            this.enabled = enabled;
            this.icon = icon;
            this.action = action;
        }
    }

    public final List<Entry> a = new ArrayList<>();

    public void a(ChipColors colors, Composer composer, int changed) {
        for (Entry entry : a) {
            composer.startMovableGroup(-1, entry.label);
            ChipDefaults.IconLabelRow(entry.label, entry.enabled, colors, Modifier.Companion_2, entry.icon,
                    entry.action, composer, 0);
            composer.endMovableGroup();
        }
    }
}
