// Stand-in for the Play services measurement engine's log channel (play-services-measurement is
// not served; called members only): whether a level is logged for its tag.
package tracking;

import android.util.Log;

public class LogChannel {
    private final String tag;

    public LogChannel(String tag) {
        this.tag = tag;
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable(tag, level);
    }
}
