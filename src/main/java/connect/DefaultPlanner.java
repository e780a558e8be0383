package connect;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;

import okhttp3.Call;

/**
 * Plans a call's connections: follow-up plans put back by a connect step come first, then the
 * route plans in order.
 */
public class DefaultPlanner implements Planner {
    public final Call call;
    public final ArrayDeque<ConnectPlan> deferredPlans = new ArrayDeque<>();
    private final Iterator<? extends ConnectPlan> routePlans;

    public DefaultPlanner(Call call, Iterator<? extends ConnectPlan> routePlans) {
        this.call = call;
        this.routePlans = routePlans;
    }

    @Override
    public ConnectPlan plan() throws IOException {
        if (!deferredPlans.isEmpty()) {
            return deferredPlans.removeFirst();
        }
        if (routePlans.hasNext()) {
            return routePlans.next();
        }
        throw new IOException("exhausted all routes");
    }

    @Override
    public boolean canRetry(Connection failedConnection) {
        return !deferredPlans.isEmpty() || routePlans.hasNext();
    }
}
