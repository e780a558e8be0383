package app.minigame.loading;

import app.booster.diagnostics.DisconnectMonitor;

import kotlin.jvm.functions.Function0;

public final class MainActionRunner implements Runnable {
    public final int mode;
    public final Function0 action;

    public MainActionRunner(int i, Function0 action) {
        this.mode = i;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Function0 action = this.action;
        // The modes run the action inline and throw on a null action (the modes no caller builds
        // are set aside in MainActionRunnerRoles).
        switch (i) {
            case 0:
                action.invoke();
                return;
            // Any Throwable is logged instead of rethrown. A
            // successful return value is discarded.
            case 2:
                try {
                    action.invoke();
                } catch (Throwable th) {
                    DisconnectMonitor.log.logCrash(5, "monitor main action failed", th);
                }
                return;
            case 6:
                action.invoke();
                return;
            case 12:
                action.invoke();
                return;
            case 13:
                action.invoke();
                return;
            case 14:
                action.invoke();
                return;
        }
    }
}
