package androidx.compose.foundation.layout;

import app.click.TaskRunnable2;

import com.obsator.page.accelerate.AccelerateResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.GameInfoUtils;

/**
 * Two-argument callback whose kind picks the role (the program's merged lambda class).
 * Kind 11: the boost result page's status listener, (BoosterStatus, GameRecord), registered
 * on the game's SolteZoManager. The manager hands in its game info, whose current server the node
 * dialog may have changed; the page shows it (TaskRunnable2 kind 5).
 * Kind 29: the remote config fetch's failure listener, (code, message) (RainbowConfigManager).
 * Other callers build further kinds of this class (other constructors); only kinds 11 and 29 are written.
 */
public final class r1_2 implements Function2 {

    public final Object owner;

    public final int kind;

    public r1_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.changed = 0;
    }

    /** The changed flags a restart lambda (kinds 26 and 27) runs its composable again with. */
    public final int changed;

    /** A tools page composable's restart lambda (ToolsScreens): kind 26 toolsScreen, 27 emptyState. */
    public r1_2(Object owner, int changed, int kind) {
        this.owner = owner;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 11: {
                AccelerateResultActivity activity = (AccelerateResultActivity) this.owner;
                // The booster manager (app.booster2.SolteZoManager) hands its game record; the page
                // takes the game as the record now has it (TaskRunnable2 kind 5).
                booster.GameRecord info = (booster.GameRecord) second;
                new TaskRunnable2(activity, GameInfoUtils.withRecord(activity.serviceGameInfo, info), first, 5).run();
                return Unit.INSTANCE;
            }
            case 29: {
                // The remote config fetch failed (code, message); owner is when it began.
                long cost = System.currentTimeMillis() - (Long) this.owner;
                rainbow.config.RainbowConfigManager.onConfigFetched(String.valueOf(first), String.valueOf(second), cost);
                return Unit.INSTANCE;
            }
            case 26:
                // Runs the tools page again with its view model (ToolsScreens.toolsScreen); first is the composer.
                app.tools.ToolsScreens.toolsScreen((com.obsator.compose.pages.tools.ToolsViewModel) this.owner,
                        (androidx.compose.runtime.Composer) first, androidx.compose.runtime.j_2.D(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                // Runs the tools page's empty view again with its retry callback (ToolsScreens.emptyState).
                app.tools.ToolsScreens.emptyState((kotlin.jvm.functions.Function0) this.owner,
                        (androidx.compose.runtime.Composer) first, androidx.compose.runtime.j_2.D(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                // The lottery card's body in its card dialog (app.grid.CardScreenHost): owner is the card.
                app.appgrid.LotteryCardPartsKt.lotteryCardContent((app.tools.LotteryItem) this.owner);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("r1_2: kind " + this.kind + " is not written");
        }
    }
}
