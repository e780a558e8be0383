package app.ui.chip;

import androidx.compose.ui.Modifier;

import callbacks.ThreeArgFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts ChipDefaults.IconLabelRow with the arguments it was composed with (its recompose
 * scope's update block).
 */
public final class ChipUpdateCallback implements Function2<Object, Object, Unit> {
    private final String label;
    private final boolean enabled;
    private final ChipColors colors;
    private final Modifier modifier;
    private final ThreeArgFunction icon;
    private final Function0 action;
    private final int changed;

    public ChipUpdateCallback(String label, boolean enabled, ChipColors colors, Modifier modifier,
            ThreeArgFunction icon, Function0 action, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
        this.modifier = modifier;
        this.icon = icon;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Object composer, Object force) {
        ChipDefaults.IconLabelRow(label, enabled, colors, modifier, icon, action,
                (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.j_2.D(changed | 1));
        return Unit.INSTANCE;
    }
}
