/*
 * Function0 that returns one element of the AccelerateResultActivity screen, chosen by the fixed
 * index given at construction. Indices 0 to 28 each look up a single view by resource id through
 * findViewById. Any other index builds a map from every animation view to a new LottieAssetLoader.
 * The result type is Object, so callers must cast it back to the type of the case they built.
 * Nothing is cached here, and each invoke repeats the lookup against the activity's current view
 * hierarchy.
 */
package accelerate;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.obsator.R;
import com.obsator.page.accelerate.AccelerateResultActivity;
import com.obsator.view.ToolsListView;
import com.obsator.vip.VIPEntryCardView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.booster.ui2.LottieAssetLoader;
import app.log.VerificationLogger;

import kotlin.jvm.functions.Function0;

import xb0.q;
import xb0.z;

public final class AccelerateViewProvider implements Function0 {

    /**
     * Fixed for the life of the object, so one instance always yields the same kind of element;
     * values outside 0 to 28, negatives included, reach the default branch.
     */
    public final int index;
    public final AccelerateResultActivity activity;

    public AccelerateViewProvider(AccelerateResultActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = index;
        AccelerateResultActivity a = activity;
        switch (i) {
            case 0: {
                VerificationLogger log = AccelerateResultActivity.log3;
                // Cases 0 and 21 return the plain View without a cast, so any view type is
                // accepted under those ids.
                return a.findViewById(R.id.scorll_child);
            }
            case 1: {
                VerificationLogger log = AccelerateResultActivity.log3;
                // Each typed case casts the lookup result. A view of another type under that id
                // throws ClassCastException here, while an id absent from the hierarchy gives
                // null, which the cast lets through.
                return (ImageView) a.findViewById(R.id.iv_progress_avatar);
            }
            case 2: {
                VerificationLogger log = AccelerateResultActivity.log3;
                // Cases 1 to 4 cover the progress section: avatar, animation, percentage text and
                // that section's network error panel.
                return (LottieAnimationView) a.findViewById(R.id.lottie_progress);
            }
            case 3: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (TextView) a.findViewById(R.id.tv_percentage);
            }
            case 4: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (LinearLayout) a.findViewById(R.id.progress_network_error);
            }
            case 5: {
                VerificationLogger log = AccelerateResultActivity.log3;
                // Cases 5 to 12 look up the normal container and its parts; the error panel there
                // is normal_network_error, distinct from the progress one in case 4.
                return (LinearLayout) a.findViewById(R.id.normal_container);
            }
            case 6: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (ImageView) a.findViewById(R.id.iv_avatar);
            }
            case 7: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (LottieAnimationView) a.findViewById(R.id.lottie_avatar);
            }
            case 8: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (LinearLayout) a.findViewById(R.id.connection_info);
            }
            case 9: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (TextView) a.findViewById(R.id.tv_network_type);
            }
            case 10: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (TextView) a.findViewById(R.id.tv_duration);
            }
            case 11: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (ImageView) a.findViewById(R.id.background_image);
            }
            case 12: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (LinearLayout) a.findViewById(R.id.normal_network_error);
            }
            case 13: {
                VerificationLogger log = AccelerateResultActivity.log3;
                // Cases 13 to 16 hold the free boost card elements, with case 14 the VIP entry
                // card.
                return (CardView) a.findViewById(R.id.free_boost_card);
            }
            case 14: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (VIPEntryCardView) a.findViewById(R.id.view_detail_vip);
            }
            case 15: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (TextView) a.findViewById(R.id.tv_free_boost_countdown);
            }
            case 16: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (CardView) a.findViewById(R.id.btn_get_free);
            }
            case 17: {
                VerificationLogger log = AccelerateResultActivity.log3;
                // Cases 17 to 20 return the ping and packet loss texts and their trend animations.
                return (TextView) a.findViewById(R.id.tv_ping);
            }
            case 18: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (TextView) a.findViewById(R.id.tv_packet_loss);
            }
            case 19: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (LottieAnimationView) a.findViewById(R.id.lottie_ping_trend);
            }
            case 20: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (LottieAnimationView) a.findViewById(R.id.lottie_packet_loss_trend);
            }
            case 21: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return a.findViewById(R.id.bottom_container);
            }
            case 22: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (ImageView) a.findViewById(R.id.btn_back);
            }
            case 23: {
                VerificationLogger log = AccelerateResultActivity.log3;
                // Case 23 returns the tools list root as a generic ViewGroup, while case 24
                // returns the ToolsListView with its own type.
                return (ViewGroup) a.findViewById(R.id.tools_list_root);
            }
            case 24: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (ToolsListView) a.findViewById(R.id.tools_list_view);
            }
            case 25: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (LinearLayout) a.findViewById(R.id.footer);
            }
            case 26: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (CardView) a.findViewById(R.id.btn_stop);
            }
            case 27: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (CardView) a.findViewById(R.id.btn_play);
            }
            case 28: {
                VerificationLogger log = AccelerateResultActivity.log3;
                return (TextView) a.findViewById(R.id.tv_play);
            }
            default: {
                VerificationLogger log = AccelerateResultActivity.log3;
                // getAnimationViews must yield LottieAnimationView elements; any other element
                // fails the cast in the loop below.
                Iterable animViews = (Iterable) a.getAnimationViews();
                // The initial capacity comes from the helper calls on the view collection and is
                // raised to at least 16: a result of 5 becomes 16, while 40 stays 40.
                int capacity = z.w(q.G(animViews, 10));
                // LinkedHashMap keeps the iteration order of getAnimationViews, so later loops
                // over the map visit the views in that order.
                Map result = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object o : animViews) {
                    Object key = o;
                    // Each view is its own key and gets a fresh loader on every invoke. If a view
                    // appears twice, the second put replaces the first loader, leaving one entry
                    // per view.
                    result.put(key, new LottieAssetLoader((LottieAnimationView) key));
                }
                return result;
            }
        }
    }
}
