package app.init;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import app.monitor.HandlerCallback;

import rb.DefaultInterpolator;

public abstract class MainThreadInit {
    public static final int NONE = 0;

    static {
        // Reading the interpolator makes sure its holder class is initialized first.
        LinearInterpolator linearInterpolator = DefaultInterpolator.LINEAR_INTERPOLATOR;
        // Bound to the main looper, so its messages run on the UI thread whichever thread loads
        // this class.
        Handler handler = new Handler(Looper.getMainLooper(), new HandlerCallback(2));
    }
}
