package j1;

import androidx.compose.runtime.Composer;

import app.grid.GameCardComponents;
import app.tools.GameProfileItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A composable's restart lambda: runs it again with its arguments when only its scope is
 * invalidated. Kind 3: the tools game card, GameCardComponents.GameCardItem(item, onBind,
 * onUpdateTag, jumpOut), with the caller's changed flags.
 */
public final class p_2 implements Function2<Composer, Integer, Unit> {
    public final GameProfileItem item;
    public final Function1 onBind;
    public final Function1 onUpdateTag;
    public final Function1 jumpOut;
    public final int changed;
    public final int kind;

    public p_2(GameProfileItem item, Function1 onBind, Function1 onUpdateTag, Function1 jumpOut, int changed, int kind) {
        this.item = item;
        this.onBind = onBind;
        this.onUpdateTag = onUpdateTag;
        this.jumpOut = jumpOut;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        GameCardComponents.GameCardItem(item, onBind, onUpdateTag, jumpOut, composer, androidx.compose.runtime.j_2.D(changed | 1));
        return Unit.INSTANCE;
    }
}
