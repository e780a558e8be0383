package app.monitor;

import android.os.IBinder;

/** An acquired wake lock: its tag, the scene it was taken in and the token it is released by. */
public class WakeLockEvent extends BatteryEvent {
    public String tag;
    public String scene;
    public IBinder token;
}
