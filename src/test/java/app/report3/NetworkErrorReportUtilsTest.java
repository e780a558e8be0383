package app.report3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import com.obsator.R;
import com.obsator.page.booster.BoosterFragment;
import com.obsator.page.maintab.ObsaTorMainActivity;
import com.obsator.page.network.NetworkErrorHelpActivity;
import dispatch.BackgroundWorker;
import reportserver.ReportServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Offline, the booster tab shows its network banner, which opens the help page; the banner's click report
 * is held back while offline and goes to the reporter the start runs once the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorReportUtilsTest {

    /** The reports of the key that the started reporter has sent to the report server. */
    private static long reported(String key) {
        Looper worker = BackgroundWorker.instance.thread.getLooper();
        shadowOf(worker).idle();
        shadowOf(worker).idle();
        synchronized (ReportServer.class) {
            return ReportServer.received.stream().filter(report -> key.equals(report.get("eid"))).count();
        }
    }

    /** The device's network changes: the system's connectivity broadcast, then the app's handling of it. */
    private static void network(Context context, NetworkInfo info) throws InterruptedException {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void offlineBannerOpensHelpAndItsReportWaitsForTheNetwork() throws Exception {
        String key = "dt_clck/booster/network_error_entrance";
        ObsaTorMainActivity main = Robolectric.buildActivity(ObsaTorMainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_fl).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BoosterFragment booster = (BoosterFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BoosterFragment).findFirst().get();
        View banner = booster.getNetworkErrorBanner();
        NetworkInfo online = main.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();

        network(main, null);
        assertTrue(banner.isShown());
        long reported = reported(key);
        banner.performClick();
        assertEquals(NetworkErrorHelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("held back offline", reported, reported(key));

        network(main, online);
        assertFalse(banner.isShown());
        assertEquals(reported + 1, reported(key));
    }
}
