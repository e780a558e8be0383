package report;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;

import java.util.LinkedHashMap;

/** Builds the page/element fields that every UI report (impression, click, page out) carries. */
public final class EventMapBuilder {
    private EventMapBuilder() {
    }

    /**
     * curpage, report_element, curlocation (the element's name when location is empty),
     * event_code, scene (the page's code) and pg_id (the page's name), in that order.
     */
    public static LinkedHashMap build(String curPage, ActionType element, EventType event, PageType page, String location) {
        LinkedHashMap params = new LinkedHashMap();
        params.put("curpage", curPage);
        params.put("report_element", element.value);
        params.put("curlocation", location.length() == 0 ? element.value : location);
        params.put("event_code", event.value);
        params.put("scene", String.valueOf(page.code));
        params.put("pg_id", page.name);
        return params;
    }
}
