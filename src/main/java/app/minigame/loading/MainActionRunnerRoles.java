// Roles of MainActionRunner that nothing builds or calls, set aside unchanged (out of the build).
package app.minigame.loading;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import app.booster.diagnostics.DisconnectMonitor;
import kotlin.jvm.functions.Function0;
import yads.i75;

public final class MainActionRunnerRoles implements Runnable {

    // branches of MainActionRunner set aside unchanged:
    public final void run() {
        switch (i) {
            case 1:
                i75.b(action);
                return;
            case 3:
                int i2 = AndroidViewHolder.B;
                action.invoke();
                return;
            case 4:
                action.invoke();
                return;
            case 5:
                action.invoke();
                return;
            case 7:
                action.invoke();
                return;
            case 8:
                action.invoke();
                return;
            case 9:
                action.invoke();
                return;
            case 10:
                action.invoke();
                return;
            case 11:
                action.invoke();
                return;
        }
    }

    // mode 2's result handling and the default branch of MainActionRunner.run, set aside unchanged:
    public final void runDefault() {
        Object createFailure;
        int i = this.mode;
        Function0 action = this.action;
        switch (i) {
            case 2:
                try {
                    createFailure = action.invoke();
                } catch (Throwable th) {
                    createFailure = androidx.appcompat.app.a_2.f(th);
                }
                Throwable exceptionOrNull = Result.exceptionOrNull(createFailure);
                if (exceptionOrNull != null) {
                    DisconnectMonitor.log.logCrash(5, "monitor main action failed", exceptionOrNull);
                    return;
                }
                return;
            default:
                y.b(action);
                return;
        }
    }
}
