package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * The content of a chip menu (ChipDefaults.ShadowScrollColumnWithDefaults): it fills the menu's
 * scope (app.ui.chip.ChipMenuScope) with the menu's rows.
 */
public interface ClickCallback extends Function1<Object, Object> {
}
