/*
 * Holds the cursor width that SwitchingLambda converts to pixels for drawing.
 */
package app.ui.core;

public abstract class CursorDefaults {

    public static final float DefaultCursorWidth = 2;
}
