/*
 * A Function0 that finds one progress view in the activity by action: 0 returns the percentage
 * TextView and any other value returns the progress Lottie animation view. Each invoke runs a
 * fresh findViewById, which returns null if the layout lacks the id.
 */
package app.accelerate.result;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.log.Logger2;

import com.airbnb.lottie.LottieAnimationView;
import com.obsator.R;
import com.obsator.page.accelerate.AccelerateResultActivity;

import kotlin.jvm.functions.Function0;

public final class ProgressViewLookup implements Function0 {

    /**
     * Chooses which of the two views invoke returns.
     */
    public final int action;

    public final AccelerateResultActivity activity;

    public ProgressViewLookup(AccelerateResultActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        AppCompatActivity activity = this.activity;
        switch (i) {
            case 0:
                Logger2 logger2 = AccelerateResultActivity.LOG;
                return (TextView) activity.findViewById(R.id.tv_percentage);
            default:
                Logger2 logger22 = AccelerateResultActivity.LOG;
                return (LottieAnimationView) activity.findViewById(R.id.lottie_progress);
        }
    }
}
