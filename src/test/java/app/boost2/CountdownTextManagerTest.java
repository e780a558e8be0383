package app.boost2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Count-down texts: each step takes its seconds off until 0; a cancelled count stops where it is. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTextManagerTest {

    @Test
    public void countsDownToZeroAndStopsWhenCancelled() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        List<Object> ticks = new ArrayList<>();
        CountdownTextManager.callbacks.put(view, left -> ticks.add(left));

        CountdownTextManager.startTimeCountdown(view, 2);
        assertEquals("00:00:02", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:00:00", view.getText().toString());
        assertEquals(List.of(2, 1, 0), ticks);

        CountdownTextManager.showHoursMinutes(view, 3600, 60);
        CountdownTextManager.cancelCountdown(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("01:00", view.getText().toString());
    }
}
