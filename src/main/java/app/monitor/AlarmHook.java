/*
 * Contract for a hook that reports activity and dispatches tagged messages.
 */
package app.monitor;

import androidx.recyclerview.widget.d_2;

public interface AlarmHook {
    boolean isActive();
    int dispatch(String tag, d_2 msg);
}
