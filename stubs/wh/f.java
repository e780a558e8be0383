// Stand-in for the messaging client's executors (Firebase is not served on Maven Central): d runs
// each task on the calling thread.
package wh;

import java.util.concurrent.Executor;

public final class f implements Executor {
    public static final f d = new f();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
