package com.dallevex.mtp.hyns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.PendingTask;

/** notifyListeners fails the pending results and tasks that are flagged, or all of them when forced. */
@RunWith(RobolectricTestRunner.class)
public class NsCompositeAdapterTest {

    @Test
    public void notifyListenersFailsTheFlaggedResultsAndTasks() {
        BasePendingResult<Status> result = new BasePendingResult<Status>(Looper.getMainLooper()) {
            @Override
            protected Status createFailedResult(Status status) {
                return status;
            }
        };
        PendingTask<Object> flagged = new PendingTask<>();
        PendingTask<Object> unflagged = new PendingTask<>();
        Map<Object, Boolean> results = new HashMap<>();
        results.put(result, true);
        Map<Object, Boolean> tasks = new HashMap<>();
        tasks.put(flagged, true);
        tasks.put(unflagged, false);

        new NsCompositeAdapter(results, tasks).notifyListeners(false, Status.RESULT_INTERNAL_ERROR);

        assertTrue(result.isReady());
        assertTrue(flagged.getTask().isComplete());
        assertFalse(unflagged.getTask().isComplete());
    }
}
