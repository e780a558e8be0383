// Stand-in: the crash reporter's core (Firebase Crashlytics' CrashlyticsController) that its
// uncaught-exception handler hands crashes to: it keeps the crashes it would report. Crashlytics is
// not served.
package sd;

import java.util.ArrayList;
import java.util.List;

public class CrashHandlerCore {
    public final CrashWorker executor = new CrashWorker();
    /** One line a crash: time, thread and the throwable. */
    public final List<String> crashes = new ArrayList<>();
}
