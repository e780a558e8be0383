package app.booster.request;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.appcompat.widget.c0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import screenshot.ScreenshotRecorderConfig;

/** The replay recorder's size: the window in dp at the low quality's scale, each side on a multiple of 16. */
@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

    @Test
    @Config(qualifiers = "w410dp-h891dp-xhdpi")
    public void sidesRoundToSixteenWithARemainderOfEightRoundingDown() {
        Context context = RuntimeEnvironment.getApplication();
        ScreenshotRecorderConfig config = RequestBuilder.build(context, new c0_2(0));

        // 410 * 0.8 = 328 (remainder 8: down to 320); 891 * 0.8 = 712.8 -> 713 (remainder 9: up to 720).
        assertEquals(320, config.recordingWidth);
        assertEquals(720, config.recordingHeight);
        assertEquals(320f / 820, config.scaleFactorX, 1e-6f);
        assertEquals(720f / 1782, config.scaleFactorY, 1e-6f);
        assertEquals(1, config.frameRate);
        assertEquals(50000, config.bitRate);
    }
}
