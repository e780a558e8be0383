package report;

import static org.junit.Assert.assertEquals;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class EventMapBuilderTest {
    @Test
    public void buildsPageFieldsInOrderAndFallsBackToTheElementAsLocation() {
        Map params = EventMapBuilder.build("booster", ActionType.choose_server, EventType.click, PageType.booster, "");
        assertEquals(Arrays.asList("curpage", "report_element", "curlocation", "event_code", "scene", "pg_id"),
                new ArrayList<>(params.keySet()));
        assertEquals("choose_server", params.get("curlocation"));
        assertEquals("dt_clck", params.get("event_code"));
        assertEquals("9001", params.get("scene"));
        assertEquals("booster", params.get("pg_id"));

        Map banner = EventMapBuilder.build("", ActionType.card, EventType.imp, PageType.recommend, "banner/card");
        assertEquals("banner/card", banner.get("curlocation"));
        assertEquals("search_result", EventMapBuilder.build("s", ActionType.scene, EventType.imp, PageType.search, "").get("pg_id"));
    }
}
