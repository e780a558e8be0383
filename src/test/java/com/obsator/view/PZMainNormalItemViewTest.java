package com.obsator.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.booster2.SolteZoManager;
import booster.GameRecord;

import com.obsator.R;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.booster.SolteZoStatus;
import com.obsator.booster.Zone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A main-list row whose game is connecting shows its delay and increase, also after an idle bind. */
@RunWith(RobolectricTestRunner.class)
public class PZMainNormalItemViewTest {

    @Test
    public void connectingRowShowsTheBoostArea() {
        Zone zone = new Zone("eu", "Europe");
        String game = "com.northpeak.legendsarena";
        ServiceGameInfo info = new ServiceGameInfo("1", new LinkedHashMap<>(), new LinkedHashMap<>(), "",
                Collections.singletonList(zone), Collections.emptyList(), new LinkedHashMap<>(), 0,
                new LinkedHashMap<>(), "", null, game, "", Collections.emptyList(), "Game", "Tag", "",
                new ArrayList<>(), zone, 1, new LinkedHashMap<>());
        GameRecord record = new GameRecord("1", game, Collections.singletonList(zone), Collections.emptyList(), zone);
        SolteZoManager manager = new SolteZoManager(record);
        PZMainNormalItemView row = new PZMainNormalItemView(RuntimeEnvironment.getApplication(), null);

        PZMainNormalItemView.bindItem(info, row, manager, 0, SolteZoStatus.Idle.INSTANCE, record);
        PZMainNormalItemView.bindItem(info, row, manager, 0, new SolteZoStatus.Connecting(42, 30, 0f), record);

        assertEquals(View.VISIBLE, row.findViewById(R.id.boost_area).getVisibility());
        assertEquals("42ms", ((TextView) row.findViewById(R.id.boost_speed)).getText().toString());
    }
}
