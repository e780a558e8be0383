package appinfo;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** What the monitor reads about the app once at start: package, version name/code and label. */
public final class AppInfo {
    public static final Factory FACTORY = new Factory();

    public final String packageName;
    public final String versionName;
    public final long versionCode;
    public final String label;

    public AppInfo(String packageName, String versionName, long versionCode, String label) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.label = label;
    }

    public static final class Factory {
        public AppInfo create(Application application) throws PackageManager.NameNotFoundException {
            PackageManager pm = application.getPackageManager();
            PackageInfo info = pm.getPackageInfo(application.getPackageName(), 0);
            CharSequence label = application.getApplicationInfo().loadLabel(pm);
            return new AppInfo(application.getPackageName(), info.versionName, info.getLongVersionCode(),
                    label == null ? null : label.toString());
        }
    }
}
