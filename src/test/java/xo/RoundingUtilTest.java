package xo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tddiag.upload.UploadTask;

import diag.report.FuseLimiter;
import diag.report.LoadTasksResult;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The diagnosis upload task store: what a restart resumes, what it drops; which uploads pass the fuse. */
@RunWith(RobolectricTestRunner.class)
public class RoundingUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("tddiag_upload_task", Context.MODE_PRIVATE);

    private static UploadTask task(int retryCount) {
        UploadTask task = new UploadTask();
        task.uploadType = 2;
        task.retryCount = retryCount;
        task.uploadId = "upload-1";
        task.setPartCount(3);
        task.setEtagList(new String[] {"e1", null, null});
        RoundingUtil.prepare(task);
        return task;
    }

    @Test
    public void storedTasksResumeAfterARestartUnlessUnreadableOrOutOfRetries() {
        FuseLimiter settings = new FuseLimiter(context);
        UploadTask waiting = task(2);
        UploadTask spent = task(3);
        RoundingUtil.saveTask(waiting, context, true);
        RoundingUtil.saveTask(spent, context, true);
        prefs.edit().putString("broken", "{not json").commit();

        LoadTasksResult result = RoundingUtil.loadTasks(context, settings);

        assertEquals(1, result.tasks.size());
        UploadTask resumed = (UploadTask) result.tasks.get(0);
        assertEquals(waiting.taskKey, resumed.taskKey);
        assertEquals("upload-1", resumed.uploadId);
        assertEquals(3, resumed.getPartCount());
        assertEquals("e1", resumed.getEtagList()[0]);
        assertEquals(2, result.droppedKeys.size());
        assertTrue(result.droppedKeys.containsAll(java.util.Arrays.asList(spent.taskKey, "broken")));
        assertEquals(Collections.singleton(waiting.taskKey), prefs.getAll().keySet());
    }

    @Test
    public void uploadsTheServerAskedForSkipTheFuse() {
        FuseLimiter settings = new FuseLimiter(context);
        UploadTask pulled = task(0);
        pulled.uploadType = 1;
        assertFalse(RoundingUtil.needsRateCheck(pulled, settings));
        assertTrue(RoundingUtil.needsRateCheck(task(0), settings));
    }
}
