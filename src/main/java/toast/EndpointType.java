package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.widget.k;

/**
 * Shows the Google Play environment of the app as a toast (GooglePlayEnvCheckTask mode 1): whether
 * Play services and the Play Store are installed, on the main thread.
 */
public final class EndpointType {

    private EndpointType() {
    }

    public static void show(Context context, String packageName) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String text = k.g(app.getPackageManager(), packageName, "com.google.android.gms") + "\n"
                + k.g(app.getPackageManager(), packageName, "com.android.vending");
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_LONG).show());
    }
}
