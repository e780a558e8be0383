/*
 * Makes named daemon threads for the recorder's scheduled executor, numbered from a counter
 * starting at 0; daemon threads do not hold up JVM exit.
 */
package screenshot;

import java.util.concurrent.ThreadFactory;
import kotlin.jvm.internal.Intrinsics;

public final class RecorderThreadFactory implements ThreadFactory {

    public int threadCount;

    @Override
    public final Thread newThread(Runnable r) {
        Intrinsics.checkNotNullParameter(r, "r");
        Thread thread = new Thread(r, "BuglyWindowRecorder-" + (threadCount++));
        thread.setDaemon(true);
        return thread;
    }
}
