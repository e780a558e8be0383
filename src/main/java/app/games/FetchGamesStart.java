/*
 * This Function0 writes one info line with the stored index and a fixed page size of 10 when
 * invoked, then returns Unit.
 */
package app.games;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Logs the start of a recommended-games fetch.
 */
public final class FetchGamesStart implements Function0 {
    public final int index;

    public FetchGamesStart(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        GamesModel.logger.logRaw(Log.INFO, "fetchGames, start fetch. isRecommend: true, index: " + this.index + ", pageSize: 10");
        return Unit.INSTANCE;
    }
}
