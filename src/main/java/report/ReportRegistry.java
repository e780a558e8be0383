/*
 * Static holder for a VerificationLogger tagged DTReportApi and a shared map of pending events,
 * both built when the class loads.
 */
package report;

import app.log.VerificationLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public abstract class ReportRegistry {
    public static final VerificationLogger reportApi;
    public static final HashMap pendingEvents;

    static
    {
        reportApi = new VerificationLogger("DTReportApi");
        Collections.synchronizedSet(new HashSet());
        pendingEvents = new HashMap();
    }

}
