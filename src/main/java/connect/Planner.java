package connect;

import java.io.IOException;

/** Plans the connections of one call. */
public interface Planner {
    /** The next plan to try; IOException when no route is left. */
    ConnectPlan plan() throws IOException;

    /** Whether another plan may be tried after a failure (of the given connection, if any). */
    boolean canRetry(Connection failedConnection);
}
