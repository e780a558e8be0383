/*
 * Receives a SimpleResult and, on success, opens AccelerateResultActivity with the game info and
 * the start-boost flag as intent extras; on failure it only logs. The context and both values are
 * captured at construction, so the launch uses whatever was passed then.
 */
package app.accelerate.result;

import android.content.Context;
import android.content.Intent;

import app.core.SimpleFailure;
import app.core.SimpleResult;
import app.core.SimpleSuccess;
import app.log.Logger2;

import com.obsator.booster.ServiceGameInfo;
import com.obsator.page.accelerate.AccelerateResultActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccelerateLaunchCallback implements Function1 {

    public final Context context;

    public final ServiceGameInfo gameInfo;

    public final boolean needStartBoost;

    public AccelerateLaunchCallback(
            Context context,
            ServiceGameInfo gameInfo,
            boolean z
    ) {
        this.context = context;
        this.gameInfo = gameInfo;
        this.needStartBoost = z;
    }

    @Override
    public final Object invoke(Object obj) {
        SimpleResult simpleResult = (SimpleResult) obj;
        Intrinsics.checkNotNullParameter(simpleResult, "result");
        // A failure logs at level 4 and starts nothing, and the function still returns Unit.
        if (simpleResult instanceof SimpleFailure) {
            AccelerateResultActivity.LOG.log(4, "finish, permission fail");
        } else {
            // SimpleResult is treated as having exactly two subtypes, so any other instance throws
            // NoWhenBranchMatchedException instead of being ignored.
            if (!(simpleResult instanceof SimpleSuccess)) {
                throw new NoWhenBranchMatchedException();
            }
            Logger2 logger = AccelerateResultActivity.LOG;
            Context context = this.context;
            Intent intent = new Intent(context, AccelerateResultActivity.class);
            // These extra keys have to match the ones AccelerateResultActivity reads back.
            // ServiceGameInfo goes in as an extra, so it must be Parcelable or Serializable.
            intent.putExtra("extra_game_info", this.gameInfo);
            intent.putExtra("extra_need_start_boost", this.needStartBoost);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
