/*
 * Marks eligible work specs as scheduled and passes them to a list of Schedulers. b runs its
 * queries and marks between calls on the WorkDatabase, ending with k() in a finally. It then gives
 * schedulers with limited slots the capped eligible list, and gives the others up to 200 specs
 * from a second query. a stamps each spec's id with the current wall-clock time.
 */
package androidx.work.impl;

import android.os.Build;

import androidx.work.Logger$LogcatLogger;
import androidx.work.SystemClock;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.n_2;
import app.work2.WorkConfiguration;

import java.util.Iterator;
import java.util.List;

public abstract class d_2 {
    public static final String a = Logger$LogcatLogger.g("Schedulers");

    /**
     * An empty list does nothing. Every spec gets the same timestamp from
     * System.currentTimeMillis, and getClass only fails fast on a null clock.
     */
    public static void a(WorkSpecDao workSpecDao, SystemClock systemClock, List list) {
        if (list.size() > 0) {
            systemClock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                workSpecDao.markWorkSpecScheduled(((n_2) it.next()).a, currentTimeMillis);
            }
        }
    }

    public static void b(WorkConfiguration workConfiguration, WorkDatabase workDatabase, List list) {
        // With no schedulers the method returns before touching the database, so nothing is
        // marked.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.t();
        workDatabase.c();
        List eligibleWorkForScheduling;
        List allEligibleWorkSpecsForScheduling;
        try {
            List<n_2> contentUriWorkSpecs = null;
            // On API 24 and up, content-URI work is marked as well and appended to the
            // limited-slot list.
            if (Build.VERSION.SDK_INT >= 24) {
                contentUriWorkSpecs = workSpecDao.getEligibleWorkForSchedulingWithContentUris();
                a(workSpecDao, workConfiguration.clock, contentUriWorkSpecs);
            }
            eligibleWorkForScheduling = workSpecDao.getEligibleWorkForScheduling(workConfiguration.maxSchedulerLimit);
            a(workSpecDao, workConfiguration.clock, eligibleWorkForScheduling);
            if (contentUriWorkSpecs != null) {
                eligibleWorkForScheduling.addAll(contentUriWorkSpecs);
            }
            // This second list is capped at 200 specs and is not marked as scheduled here.
            allEligibleWorkSpecsForScheduling = workSpecDao.getAllEligibleWorkSpecsForScheduling(200);
            workDatabase.o();
        } finally {
            workDatabase.k();
        }
        if (eligibleWorkForScheduling.size() > 0) {
            n_2[] eligibleWorkSpecArr = (n_2[]) eligibleWorkForScheduling.toArray(new n_2[eligibleWorkForScheduling.size()]);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Scheduler scheduler = (Scheduler) it.next();
                // Limited-slot schedulers get the maxSchedulerLimit list plus content-URI work;
                // every other scheduler gets the second list.
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleWorkSpecArr);
                }
            }
        }
        if (allEligibleWorkSpecsForScheduling.size() > 0) {
            n_2[] eligibleWorkSpecArr2 = (n_2[]) allEligibleWorkSpecsForScheduling.toArray(new n_2[allEligibleWorkSpecsForScheduling.size()]);
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Scheduler scheduler2 = (Scheduler) it2.next();
                if (!scheduler2.hasLimitedSchedulingSlots()) {
                    scheduler2.schedule(eligibleWorkSpecArr2);
                }
            }
        }
    }
}
