/*
 * Compose content for a MiniGameFragment in two layers chosen by kind. Kind 0 calls
 * ThemedContentKt.ThemedContent with a nested MiniGameComposable of kind 1, passed through
 * ComposeHelpers.rememberComposable. Kind 1, and any other value, reads the fragment's
 * MiniGameViewModel and calls MiscUtils.LogConfigScreen with it and two fragment-bound lambdas.
 * Both kinds call composer.R() instead when composer.O returns false.
 */
package minigame;

import androidx.compose.runtime.h;
import androidx.compose.runtime.o;
import androidx.compose.runtime.u;

import com.obsator.page.minigame.MiniGameFragment;

import kotlin.Unit;
import app.diag2.MiscUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.launch.MiniGameViewModel;
import app.launch.SwitchLambda;
import compose.memo.ComposeHelpers;
import tasks.DeferredAction;
import app.theme.ThemedContentKt;

public final class MiniGameComposable implements Function2 {

    // 0 wraps the screen in the theme, 1 renders the screen itself.
    public final int kind;
    public final MiniGameFragment fragment;

    public MiniGameComposable(MiniGameFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        u composer = (u) o1;
        int changed = (Integer) o2;
        switch (kind) {
            case 0:
                // composer.O gets the low bit of changed and whether its two low bits differ from
                // 2; for example, changed 2 takes the R branch.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    ThemedContentKt.ThemedContent(false, ComposeHelpers.rememberComposable(1208743738, new MiniGameComposable(this.fragment, 1), composer), composer, 48);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    MiniGameFragment fragment = this.fragment;
                    MiniGameViewModel value = (MiniGameViewModel) fragment.viewModel.getValue();
                    boolean fragmentChanged = composer.h(fragment);
                    Object onEvent = composer.L();
                    h empty = o.a;
                    // SwitchLambda(fragment, 26) is rebuilt and passed to composer.h0 only when
                    // composer.h(fragment) is true or composer.L() returned o.a; otherwise the L
                    // result is reused as the callback.
                    if (fragmentChanged || onEvent == empty) {
                        onEvent = new SwitchLambda(fragment, 26);
                        composer.h0(onEvent);
                    }
                    Function1 callback = (Function1) onEvent;
                    // The second lambda has its own h and L calls in the same order, so the
                    // fragment is checked again.
                    boolean fragmentChanged2 = composer.h(fragment);
                    Object onAction = composer.L();
                    if (fragmentChanged2 || onAction == empty) {
                        onAction = new DeferredAction(fragment, 8);
                        composer.h0(onAction);
                    }
                    MiscUtils.LogConfigScreen(callback, (Function0) onAction, value, composer, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
        }
    }
}
