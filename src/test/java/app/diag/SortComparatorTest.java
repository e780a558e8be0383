package app.diag;

import static org.junit.Assert.assertEquals;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The booster list's node order (BoosterViewModel): games with history come most recent first. */
public class SortComparatorTest {

    private static Map.Entry<Object, Object> game(String packageName) {
        return new AbstractMap.SimpleEntry<>(packageName, "info-" + packageName);
    }

    @Test
    public void historyOrdersMostRecentFirstAndMissingTimesLast() {
        LinkedHashMap<Object, Object> lastUsed = new LinkedHashMap<>();
        lastUsed.put("a", 100L);
        lastUsed.put("b", 300L);
        lastUsed.put("c", 200L);
        List<Map.Entry<Object, Object>> games = new ArrayList<>(
                Arrays.asList(game("a"), game("d"), game("b"), game("c")));

        games.sort(new SortComparator(lastUsed, 3));

        List<Object> order = new ArrayList<>();
        for (Map.Entry<Object, Object> entry : games) {
            order.add(entry.getKey());
        }
        assertEquals(Arrays.asList("b", "c", "a", "d"), order);
    }
}
