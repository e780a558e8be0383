package app.minigame;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.obsator.dialog.SelectNodeBottomDialog;
import com.obsator.page.motivate.MyBoostTimeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.access.AccessConfigProvider;
import app.core.AppContext;
import app.log.Logger2;
import app.appgrid.LotteryCardScreenKt;


/** Lazy initializers and startup actions, selected by {@code kind}. */
public final class InitTask implements Function0 {
    /**
     * Chosen at construction and never changed; it selects the single branch that invoke runs.
     */
    public final int kind;

    public InitTask(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Each kind either returns a new object, runs a side effect and returns Unit, or throws.
        // Any kind outside 0 to 28 falls through to the default.
        switch (this.kind) {
            case 0:
                // The game's first frame is up: the launch loading screen goes.
                MiniGameRuntime.INSTANCE.dismissLoading();
                return Unit.INSTANCE;
            case 2:
                return new AccessConfigProvider(AppContext.getContext());
            case 12:
                return Boolean.FALSE;
            case 20:
                // Each call starts a new thread. getLooper blocks until that thread has prepared
                // its looper, so the returned Handler is usable at once.
                HandlerThread handlerThread = new HandlerThread("topon-init");
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                Handler handler = new Handler(looper);
                return handler;
            case 21:
                LotteryCardScreenKt.getLog().println(4, "LotteryCard, ");
                return Unit.INSTANCE;
            case 24:
                Logger2 selectNodeBottomDlg = SelectNodeBottomDialog.logger;
                return Unit.INSTANCE;
            case 25:
                MyBoostTimeActivity.Companion companion = MyBoostTimeActivity.Companion;
                return Unit.INSTANCE;
            default:
                // Kinds no caller builds are set aside in InitTaskRoles.
                throw new IllegalArgumentException("InitTask kind " + this.kind);
        }
    }
}
