/*
 * Runnable that stores an executor and an int kind and, in run, passes the executor to one static
 * call chosen by that kind.
 */
package tasks;

import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.executor.j;

public final class ExecutorTask implements Runnable {
    public final int type;
    public final j executor;
    public ExecutorTask(j executor, int i) {

        this.type = i;
        this.executor = executor;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 have their own calls; any other value, negatives included, goes to j.b.
        switch(this.type){
            case 0:
                AnalyticsClient.a(this.executor);

                break;
            case 1:

                j.c(this.executor);
                return;
            case 2:

                j.a(this.executor);
                return;
            default:
                j.b(this.executor);
                return;
        }

    }
}
