// Roles of ComposeLambda that nothing builds or calls, set aside unchanged (out of the build).
package app.click;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.j_2;

import app.compose.ComposeContent;
import app.core.UnitResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.host.ComposeHost;
import app.screens.ScreenContent;
import app.serviceinfo.BoosterStatus;
import app.ui.UiModel;

import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZMainNormalItemView;

import convert.ComposeSlot;

/**
 * One Function2 whose behaviour is chosen by kind. Each branch casts subject, argument and the
 * invoke parameters to the types it expects, so a kind paired with values of other types fails
 * with ClassCastException only when invoke runs.
 */
public final class ComposeLambdaRoles implements Function2 {
    public final int kind;
    public final Object subject;
    public final int key;
    public final Object argument;

    /**
     * General constructor. The caller must pair kind with a subject and an argument of the types
     * that branch casts to. key is handed on unchanged as an int to the target call.
     */
    public ComposeLambdaRoles(int key, int kind, Object subject, Object argument) {
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
        this.key = key;
    }

    /**
     * Fixes kind to 1. Following the lazy layout contract, key is the index given to Item and
     * argument is the item key.
     */
    public ComposeLambdaRoles(int key, LazyLayoutItemProvider lazyLayoutItemProvider, Object argument) {
        this.kind = 1;
        this.subject = lazyLayoutItemProvider;
        this.key = key;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any kind outside 0 to 6 falls to the default branch, which shows a screen for a UiModel.
        switch (this.kind) {
            default: {
                ScreenContent.show((UiModel)subject, (Function0)argument, (Composer)first, j_2.D(key | 1));
                return UnitResult.INSTANCE;
            }
            case 6: {
                ComposeHost.render((ComposeSlot)subject, (ComposableLambdaImpl)argument, (Composer)first, j_2.D(key | 1));
                return UnitResult.INSTANCE;
            }
            case 5: {
                ((ComposeContent)subject).content(argument, (Composer)first, j_2.D(key | 1));
                return UnitResult.INSTANCE;
            }
            case 4: {
                ((ComposableLambdaImpl)subject).c(argument, (Composer)first, j_2.D(key) | 1);
                return UnitResult.INSTANCE;
            }
            case 3: {
                j_2.b((ProvidedValue[])subject, (Function2)argument, (Composer)first, j_2.D(key | 1));
                return UnitResult.INSTANCE;
            }
            case 2: {
                j_2.a((ProvidedValue)subject, (Function2)argument, (Composer)first, j_2.D(key | 1));
                return UnitResult.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)first;
                // second is the Compose changed-flags int. (flags & 3) != 2 tells shouldExecute
                // that parameters may have changed, and bit 0 is passed along with it. For
                // example, flags 2 gives false and 0, while flags 3 gives false and 1.
                int flags = (Integer)second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ((LazyLayoutItemProvider)subject).Item(key, argument, composer, 0);
                } else {
                    // When the composer declines to execute, skipToGroupEnd keeps the item's
                    // earlier composition instead of emitting it again.
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 0: {
                // Kind 0 is not composable code. first and second arrive as the new status and
                // game info, and they go to the item view's static status handler together with
                // the captured view, info and key.
                PZMainNormalItemView.onItemStatusChanged((PZMainNormalItemView)subject, (ServiceGameInfo)argument, key, (BoosterStatus)first, (ServiceGameInfo)second);
                return UnitResult.INSTANCE;
            }
        }
    }
}
