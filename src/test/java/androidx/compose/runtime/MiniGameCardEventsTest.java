package androidx.compose.runtime;

import static org.junit.Assert.assertEquals;

import app.home.sections.MiniGameItemUiModel;
import app.launch.ExposureEvent;
import app.launch.PlayEvent;
import app.report.GameSection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The mini-game list's card callbacks (f3_2) turn an item and its position into the event of their section. */
public class MiniGameCardEventsTest {
    private final MiniGameItemUiModel game =
            new MiniGameItemUiModel("g1", "", "Game", "desc", "", 0, 1, null, "casual", 0);

    @Test
    public void cardCallbacksReportTheirSection() {
        List<Object> events = new ArrayList<>();
        kotlin.jvm.functions.Function1<Object, Object> sink = event -> events.add(event);

        new f3_2(sink, 2).invoke(game, 3);
        new f3_2(sink, 5).invoke(game, 0);
        new f3_2(sink, 7).invoke(game, 1);

        assertEquals(new PlayEvent(game, GameSection.RECENTLY_PLAY, true, 3), events.get(0));
        assertEquals(new ExposureEvent(game, GameSection.WHAT_PLAYING, 0), events.get(1));
        assertEquals(new ExposureEvent(game, GameSection.BANNER, 1), events.get(2));
    }
}
