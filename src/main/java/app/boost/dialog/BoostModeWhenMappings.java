/*
 * Builds a table that gives the constants boost, game and detail the case numbers 1, 2 and 3 at
 * indices 0, 1 and 2. Each store sits in its own try, so a constant that is missing at run time
 * leaves its slot at 0.
 */
package app.boost.dialog;

// Switch table for when-expressions over BoostMode
public abstract class BoostModeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NodeType.values().length];
        try {
            NodeType boost = NodeType.boost;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NodeType game = NodeType.game;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NodeType detail = NodeType.detail;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
