package com.obsator.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obsator.R;

import app.boost2.BoostQuotaPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Me tab's boost card: the queried boost time, or after a failed query the last one the server gave. */
@RunWith(RobolectricTestRunner.class)
public class PZMeBoostInfoViewTest {

    @Test
    public void showsTheQueriedTimeElseTheLastKnownOne() {
        Context context = RuntimeEnvironment.getApplication();
        PZMeBoostInfoView view = new PZMeBoostInfoView(context);
        TextView shown = view.findViewById(R.id.tvBoostTime);
        assertEquals(View.VISIBLE, shown.getVisibility());

        view.setDurationInfo(true, 3 * 3600 + 25 * 60 + 59);
        assertEquals("03:25", shown.getText().toString());

        view.setDurationInfo(false, 0);
        assertEquals("nothing known yet", "00:00", shown.getText().toString());

        BoostQuotaPrefs.Companion.setRemainingBoostSeconds(context, 600);
        view.setDurationInfo(false, 0);
        assertEquals("00:10", shown.getText().toString());
    }
}
