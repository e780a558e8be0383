/*
 * Builds one shared default Typography from eleven SpecDefaults text styles and a trailing int
 * argument; STYLE_6, STYLE_9 and STYLE_11 are not passed in.
 */
package app.theme;

import app.ui.compose.Typography;

public abstract class ComponentDefaults {
   public static final Typography DEFAULT_CONFIG = new Typography(SpecDefaults.STYLE_1, SpecDefaults.STYLE_2, SpecDefaults.STYLE_3, SpecDefaults.STYLE_4, SpecDefaults.STYLE_5, SpecDefaults.STYLE_7, SpecDefaults.STYLE_8, SpecDefaults.STYLE_10, SpecDefaults.STYLE_12, SpecDefaults.STYLE_13, SpecDefaults.STYLE_14, 39);
}
