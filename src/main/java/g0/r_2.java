package g0;

import androidx.compose.runtime.Composer;

import app.grid.GameCardComponents;
import app.grid.SwitchCallback;
import app.tools.GameProfileItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A card dialog's content (composer, changed). Kind 4: the tools game card's body in its dialog
 * (GameCardComponents.GameCardItem): a bound game account shows its profile (tapping the avatar asks
 * onUpdateTag to change the tag with the profile's bind configuration, as SwitchCallback kind 0);
 * an unbound one shows the player tag input whose button hands the tag to onBind.
 */
public final class r_2 implements Function2<Composer, Integer, Unit> {
    public final GameProfileItem item;
    public final Function1 onUpdateTag;
    public final Function1 onBind;
    public final int kind;

    public r_2(GameProfileItem item, Function1 onUpdateTag, Function1 onBind, int kind) {
        this.item = item;
        this.onUpdateTag = onUpdateTag;
        this.onBind = onBind;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        // The flags' bits 1-2 carry the changed state and bit 0 forces; 2 = unchanged and not forced.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (item.getGameProfile().isBound) {
            boolean changed = composer.changedInstance(item) | composer.changedInstance(onUpdateTag);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == androidx.compose.runtime.o_2.b) {
                remembered = new SwitchCallback(onUpdateTag, item, 0);
                composer.updateRememberedValue(remembered);
            }
            composer.startReplaceGroup(1);
            GameCardComponents.GameProfileSection(item, (kotlin.jvm.functions.Function0) remembered, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2);
            GameCardComponents.SearchInput(onBind::invoke, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
