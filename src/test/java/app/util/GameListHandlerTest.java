package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.booster5.GameListStore;
import com.seldenia.booster.dto.GameInfo;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The supported-game list fetch: a success fills the store and tells the waiting callbacks once; a failure keeps them waiting. */
@RunWith(RobolectricTestRunner.class)
public class GameListHandlerTest {
    private GameListStore store;
    private final AtomicReference<Object> told = new AtomicReference<>();

    @Before
    public void setUp() {
        store = new GameListStore(null);
        store.pendingCallbacks.add((Function1<Object, Unit>) games -> {
            told.set(games);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void successStoresGamesAndTellsWaitingCallbacks() {
        GameInfo game = new GameInfo("com.example.game", true, Collections.emptyList(), Collections.emptyList(), 7);
        new GameListHandler(store).notifyGameListUpdated("", List.of(game), true);

        assertSame(game, store.gamesByPackage.get("com.example.game"));
        assertSame(store.gamesByPackage, told.get());
        assertTrue(store.pendingCallbacks.isEmpty());
    }

    @Test
    public void failureKeepsCallbacksWaiting() {
        new GameListHandler(store).notifyGameListUpdated("no network", Collections.emptyList(), false);

        assertEquals(1, store.pendingCallbacks.size());
        assertTrue(store.gamesByPackage.isEmpty());
        assertEquals(null, told.get());
    }
}
