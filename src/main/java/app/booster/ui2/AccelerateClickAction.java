/*
 * Wraps one deferred action, as a Kotlin no-argument function, that passes a stored activity, game
 * record and callback to f.C when invoked. The constructor captures all four values, and invoke
 * reads them back. The kind field picks a switch branch, but every branch, including the default
 * for any value outside 0 to 3, makes the same f.C call with the same three arguments and returns
 * Unit. Instances built with different kinds therefore behave the same.
 */
package app.booster.ui2;

import android.app.Activity;

import app.booster2.SolteZoManager;
import app.log.VerificationLogger;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.dialog.SelectNodeBottomDialog;
import com.obsator.page.accelerate.AccelerateResultActivity;
import com.obsator.view.NormalGameBoostView;
import com.obsator.view.PZBoostButton;
import com.obsator.view.PZMainNormalItemView;
import com.obsator.view.PZMainPodiumBaseView;

public final class AccelerateClickAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the switch branch in invoke: 0 to 3 have their own cases, and any other value,
     * negatives included, goes to the default.
     */
    public final int kind;
    public final SolteZoManager callback;
    public final Activity activity;
    public final ServiceGameInfo gameInfo;

    public AccelerateClickAction(Activity activity, ServiceGameInfo gameInfo, SolteZoManager callback, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.gameInfo = gameInfo;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        final int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final SolteZoManager callback2 = this.callback;
        final ServiceGameInfo gameInfo2 = this.gameInfo;
        final Activity activity2 = this.activity;
        switch (i) {
            case 0:
                {
                    final int i2 = NormalGameBoostView.DEFAULT_FLAGS;
                    final app.log.Logger2 logger = AccelerateResultActivity.LOG;
                    com.bumptech.glide.f.C(activity2, gameInfo2, callback2);
                    return unit;
                }
            case 1:
                {
                    final int i3 = PZBoostButton.DEFAULT_FLAGS;
                    final app.log.Logger2 logger2 = AccelerateResultActivity.LOG;
                    com.bumptech.glide.f.C(activity2, gameInfo2, callback2);
                    return unit;
                }
            case 2:
                {
                    final int i4 = PZMainNormalItemView.defaultFlag;
                    final app.log.Logger2 logger3 = AccelerateResultActivity.LOG;
                    com.bumptech.glide.f.C(activity2, gameInfo2, callback2);
                    return unit;
                }
            case 3:
                {
                    final int i5 = PZMainPodiumBaseView.defaultFlag;
                    final app.log.Logger2 logger4 = AccelerateResultActivity.LOG;
                    com.bumptech.glide.f.C(activity2, gameInfo2, callback2);
                    return unit;
                }
            // Reached for kind values such as 4 or -1; it passes exactly the same arguments as the
            // numbered cases.
            default:
                {
                    final app.log.Logger2 logger5 = SelectNodeBottomDialog.logger;
                    final app.log.Logger2 logger6 = AccelerateResultActivity.LOG;
                    com.bumptech.glide.f.C(activity2, gameInfo2, callback2);
                    return unit;
                }
        }
    }
}
