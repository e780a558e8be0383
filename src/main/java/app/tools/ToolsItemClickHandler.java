/*
 * Adapts a one-argument card callback into an action for the shared callback, built from the
 * captured item. Kind 0 takes a tag String and sends BindTag, kind 1 takes a SwitchInfo and sends
 * ShowChangeTagDialog, and any other kind takes JumpData and sends JumpOut.
 */
package app.tools;

import kotlin.jvm.internal.Intrinsics;

import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.SwitchInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ToolsItemClickHandler implements Function1 {
    public final int kind;
    public final Function1 $callback;
    public final GameProfileItem $item;

    public ToolsItemClickHandler(Function1 clickCallback, GameProfileItem gameProfileItem, int i) {
        this.kind = i;
        this.$callback = clickCallback;
        this.$item = gameProfileItem;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "tag");
                this.$callback.invoke(new BindTag(this.$item.getToolId(), str));
                return Unit.INSTANCE;
            case 1:
                SwitchInfo switchInfo = (SwitchInfo) obj;
                Intrinsics.checkNotNullParameter(switchInfo, "switchInfo");
                this.$callback.invoke(new ShowChangeTagDialog(this.$item.getToolId(), switchInfo));
                return Unit.INSTANCE;
            default:
                JumpData jumpData = (JumpData) obj;
                Intrinsics.checkNotNullParameter(jumpData, "jumpData");
                // Unlike the other kinds, JumpOut carries the whole item and not only its tool id.
                this.$callback.invoke(new JumpOut(jumpData, this.$item));
                return Unit.INSTANCE;
        }
    }
}
