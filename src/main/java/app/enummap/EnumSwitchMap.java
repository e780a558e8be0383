/*
 * Maps pm.Kind ordinals to switch case numbers: ordinal 0→1, 5→2, 4→3, 3→4, 2→5, 1→6.
 */
package app.enummap;

public abstract class EnumSwitchMap {

    /**
     * The array has one slot per enum value, and any slot left unset reads as 0.
     */
    public static final int[] $SwitchMap$pm$Kind = new int[pm.Kind.values().length];

    static {
        // Each store sits in its own try block, so a NoSuchFieldError in one does not stop the
        // others.
        try {
            $SwitchMap$pm$Kind[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$pm$Kind[5] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$pm$Kind[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$pm$Kind[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$pm$Kind[2] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$pm$Kind[1] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
