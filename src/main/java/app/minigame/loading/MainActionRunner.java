package app.minigame.loading;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import app.booster.diagnostics.DisconnectMonitor;

import com.vungle.ads.internal.util.y;

import kotlin.jvm.functions.Function0;

import base.Result;

import yads.i75;

public final class MainActionRunner implements Runnable {
    public final int mode;
    public final Function0 action;

    public MainActionRunner(int i, Function0 action) {
        this.mode = i;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object createFailure;
        int i = this.mode;
        Function0 action = this.action;
        // Modes 0 and 3-14 run the action inline and throw on a null action. Mode 1 passes it to
        // i75.b, and values above 14 pass it to y.b.
        switch (i) {
            case 0:
                action.invoke();
                return;
            case 1:
                i75.b(action);
                return;
            // Any Throwable is wrapped as a Result failure and logged instead of rethrown. A
            // successful return value is discarded.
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
            case 6:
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
            case 12:
                action.invoke();
                return;
            case 13:
                action.invoke();
                return;
            case 14:
                action.invoke();
                return;
            default:
                y.b(action);
                return;
        }
    }
}
