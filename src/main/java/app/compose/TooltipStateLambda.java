/*
 * Replays one of four stored composable calls, chosen by kind, each with four captured objects
 * plus the Composer given to invoke; the Integer argument is cast, but its value is unused. Kind 0
 * calls the stored lambda's e method, 1 the app theme, 2 the tooltip anchor, and any other kind a
 * game card item. The five-argument constructor fixes kind 2 with typed tooltip arguments, while
 * the six-argument one accepts any kind through untyped slots. Each invoke makes one call and
 * returns Unit.
 */
package app.compose;

import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.j_2;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.grid.GameCardComponents;
import kotlin.Unit;
import app.theme.ThemeColors;
import app.ui.compose.ThemeComposables;
import app.ui.compose.SplashUserState;
import app.ui.compose.Typography;
import app.tools.GameProfileItem;
import app.tooltip.TooltipComposables;

public final class TooltipStateLambda implements Function2 {
    /**
     * Chooses the branch in invoke; every value other than 0, 1 and 2 reaches the game card call.
     */
    public final int kind;
    public final Object tooltipState;
    public final Object state;
    public final Object modifier;
    public final Object content;
    public final int flags;

    /**
     * Typed entry for the tooltip anchor: the TooltipState, MutableState, Modifier and content
     * lambda land in the very slots that case 2 casts them from.
     */
    public TooltipStateLambda(TooltipState tooltipState, MutableState mutableState, Modifier modifier, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = 2;
        this.tooltipState = tooltipState;
        this.state = mutableState;
        this.modifier = modifier;
        this.content = composableLambdaImpl;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.content;
        Object obj4 = this.tooltipState;
        switch (i) {
            case 0:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only this branch runs j_2.D on the raw flags and sets bit 0 afterwards; the
                // others set bit 0 first, so flags 2 gives D(2) | 1 here and D(3) elsewhere.
                int D = j_2.D(this.flags) | 1;
                // The lambda itself is content, so only tooltipState, state and modifier are
                // passed as its arguments.
                composableLambdaImpl.e(obj4, this.state, this.modifier, composer, D);
                break;
            case 1:
                // In the theme branch, content, tooltipState, state and modifier hold the colors,
                // the motion scheme, a SplashUserState and the typography, in that order.
                ThemeColors themeColors = (ThemeColors) obj3;
                MotionScheme motionScheme = (MotionScheme) obj4;
                SplashUserState themeShapes = (SplashUserState) this.state;
                Typography themeTypography = (Typography) this.modifier;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ThemeComposables.appTheme(themeColors, motionScheme, themeShapes, themeTypography, composer2, j_2.D(this.flags | 1));
                break;
            case 2:
                TooltipState tooltipState = (TooltipState) obj4;
                MutableState mutableState = (MutableState) this.state;
                Modifier modifier = (Modifier) this.modifier;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                TooltipComposables.tooltipAnchor(tooltipState, mutableState, modifier, composableLambdaImpl2, composer3, j_2.D(this.flags | 1));
                break;
            default:
                // For the game card, content is the item, and the other three slots each hold a
                // click callback cast to Function1.
                GameProfileItem gameProfileItem = (GameProfileItem) obj3;
                Function1 clickCallback = (Function1) obj4;
                Function1 clickCallback2 = (Function1) this.state;
                Function1 clickCallback3 = (Function1) this.modifier;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                GameCardComponents.GameCardItem(gameProfileItem, clickCallback, clickCallback2, clickCallback3, composer4, j_2.D(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * obj goes to content and obj2 to tooltipState, so the first argument must be what the chosen
     * branch casts from content.
     */
    public TooltipStateLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.tooltipState = obj2;
        this.state = obj3;
        this.modifier = obj4;
        this.flags = i;
    }
}
