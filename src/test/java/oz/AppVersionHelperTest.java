package oz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The monitor's app version: the manifest version gets the version code appended unless the user set it. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionHelperTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppVersionHelper.appVersion = "";
        AppVersionHelper.userSetVersion = false;
        AppVersionHelper.manifestVersionName = "";
        AppVersionHelper.manifestVersionCode = "";
        AppVersionHelper.manifestVersionParsed = false;
        AppVersionHelper.metaVersionName = "";
        AppVersionHelper.metaDataParsed = false;
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "1.2.3";
        info.versionCode = 7;
    }

    @Test
    public void manifestVersionWithFewerThanThreeDotsGetsTheVersionCode() {
        assertEquals("1.2.3.7", AppVersionHelper.getAppVersion(app));
        // The stored version now has three dots, so a later call keeps it.
        assertEquals("1.2.3.7", AppVersionHelper.getAppVersion(app));
    }

    @Test
    public void versionCodeIsAppendedOnlyOnce() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2";
        assertEquals("1.2.7", AppVersionHelper.getAppVersion(app));
        assertEquals("1.2.7", AppVersionHelper.getAppVersion(app));
    }

    @Test
    public void versionSetByTheUserIsKeptAsIs() {
        AppVersionHelper.appVersion = "3.1";
        AppVersionHelper.userSetVersion = true;
        assertEquals("3.1", AppVersionHelper.getAppVersion(app));
    }
}
