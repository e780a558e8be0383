package app.adskip;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads.InterstitialPageLoader;
import kotlin.collections.EmptyList;
import app.flags.ConfigFlagProvider;
import app.log.VerificationLogger;
import ads.interstitial2.InterstitialGate;
import app.tracking.VisibleItemsCollector;
import app.vip.VIPStateRepository;

import com.google.android.gms.internal.play_billing.s1_2;
import com.obsator.page.accelerate.AccelerateResultActivity;
import com.obsator.page.motivate.MyBoostTimeActivity;
import com.obsator.page.vip.VipRechargeActivity;

import java.util.List;

/**
 * Static locator for the advertisement-skip feature.
 */
abstract public class AdSkipLocator {

    /**
     * Volatile so that registration from another thread is seen here; while it is null, no ad is
     * ever skipped.
     */
    public static volatile ConfigFlagProvider service;

    public static final VerificationLogger log =
            new VerificationLogger("AdSkipLocator");

    /**
     * Returns whether the ad should be skipped for the given activity.
     *
     * <p>The ad is skipped for VIP users, for a fixed set of pages, and for
     * activities or fragments matching the configured block-page list.
     */
    public static boolean isAdSkipped(Activity activity) {
        if (service == null) {
            log.logRaw(Log.DEBUG, "AdSkipService not registered");
            return false;
        }
        if (service == null) {
            return false;
        }
        // This runs before the activity null check, so VIP suppression can return true even for a
        // null activity.
        VIPStateRepository vipRepo = s1_2.c;
        if (vipRepo != null && vipRepo.shouldSuppressForcedAd()) {
            return true;
        }
        // these pages always skip the ad
        if (activity instanceof MyBoostTimeActivity
                || activity instanceof AccelerateResultActivity
                || activity instanceof VipRechargeActivity) {
            return true;
        }

        InterstitialPageLoader loader = InterstitialPageLoader.instance;
        VerificationLogger logger = InterstitialPageLoader.logger;

        if (activity == null) {
            return false;
        }
        // The block list is the interstitial config's blocked_pages entry for this ad unit. A missing value counts as
        // empty, and an empty list means no skip. Entries must be Strings, or the casts below
        // throw.
        java.util.Map pagesByAdUnit = InterstitialGate.INSTANCE.loadConfig().getBlockedPages();
        List blockPages = pagesByAdUnit != null ? (List) pagesByAdUnit.get("18a2c53b121e9c7e") : null;
        if (blockPages == null) {
            blockPages = EmptyList.INSTANCE;
        }
        if (blockPages.isEmpty()) {
            return false;
        }
        logger.logRaw(Log.INFO, "block pages : " + blockPages);
        // first block-list entry whose class the activity is an instance of
        String matchedActivity = null;
        // isAssignableFrom also matches subclasses of a listed page. Names that loadPageClass
        // cannot resolve return null and are ignored. The first matching entry wins.
        for (Object entry : blockPages) {
            String name = (String) entry;
            Class<?> cls = loader.loadPageClass(name);
            if (cls != null && cls.isAssignableFrom(activity.getClass())) {
                matchedActivity = name;
                break;
            }
        }

        if (matchedActivity != null) {
            logger.logRaw(Log.INFO, "interstitial page blocked, page[" + matchedActivity
                            + "], activity[" + activity.getClass().getSimpleName() + "]");
            return true;
        }

        // Only a FragmentActivity has fragments to check; any other activity stops here with no
        // skip.
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity
                ? (FragmentActivity) activity : null;
        if (fragmentActivity == null) {
            return false;
        }
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        if (fm == null) {
            return false;
        }

        // the same block-list check against the activity's fragments
        java.util.Iterator<Fragment> iterator = VisibleItemsCollector.INSTANCE.visibleFragments(fm).iterator();
        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            matchedActivity = null;
            for (Object entry : blockPages) {
                String name = (String) entry;
                Class<?> cls = loader.loadPageClass(name);
                if (cls != null && cls.isAssignableFrom(fragment.getClass())) {
                    matchedActivity = name;
                    break;
                }
            }
            if (matchedActivity != null) {
                logger.logRaw(Log.INFO, "interstitial page blocked, page[" + matchedActivity
                        + "], fragment[" + fragment.getClass().getSimpleName() + "]");
                return true;
            }
        }
        return false;
    }

}
