package callbacks;

import kotlin.jvm.functions.Function3;

/**
 * A composable lambda of one argument, (value, Composer, changed flags): a chip row's icon, drawn
 * in the colour it is handed (ChipDefaults.IconLabelRow).
 */
public interface ThreeArgFunction extends Function3<Object, Object, Object, Object> {
}
