/*
 * Wraps one of two actions on a game profile item as a Function0 for a click handler. Variant 0
 * passes the profile's bindConf switch settings to the callback. Any other variant passes a
 * JumpData for the item's main URL, tagged with JumpSource.GameProfileBg.
 */
package app.grid;

import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.SwitchInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.tools.GameProfileItem;
import app.tools.JumpData;
import app.tools.JumpSource;

public final class SwitchCallback implements Function0 {

    public final int variant;

    public final Function1 callback;

    public final GameProfileItem gameProfileItem;

    /**
     * The variant comes last in this constructor, after the callback and the item.
     */
    public SwitchCallback(Function1 callback, GameProfileItem gameProfileItem, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.gameProfileItem = gameProfileItem;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // checkNotNullExpressionValue throws NullPointerException when the profile has no
                // bindConf, so the callback never receives null.
                SwitchInfo switchInfo = this.gameProfileItem.getGameProfile().bindConf;
                Intrinsics.checkNotNullExpressionValue(switchInfo, "bindConf");
                this.callback.invoke(switchInfo);
                break;
            }
            default: {
                JumpData jumpData = new JumpData(this.gameProfileItem.getMainUrl(), JumpSource.GameProfileBg, -1);
                this.callback.invoke(jumpData);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
