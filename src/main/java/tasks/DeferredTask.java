package tasks;

import analytics.Reporter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A report made before Reporter.init; invoked once init has run, it reports it again. */
public final class DeferredTask implements Function0<Unit> {
    public final String event;
    public final Map repo;
    public final Map common;
    public final int type;

    public DeferredTask(String event, Map repo, Map common, int type) {
        this.event = event;
        this.repo = repo;
        this.common = common;
        this.type = type;
    }

    @Override
    public Unit invoke() {
        Reporter.reportEvent(repo, event, common);
        return Unit.INSTANCE;
    }
}
