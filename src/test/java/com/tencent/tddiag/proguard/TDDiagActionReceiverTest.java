package com.tencent.tddiag.proguard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host process's log upload broadcast (the receiver that the start's DiagCore.init registers): its task
 * is stored for the uploader.
 */
@RunWith(RobolectricTestRunner.class)
public class TDDiagActionReceiverTest {
    @Test
    public void uploadLogBroadcastStoresItsTask() {
        Application app = RuntimeEnvironment.getApplication();
        Intent upload = new Intent("com.tencent.tddiag.ACTION_UPLOAD_LOG").setPackage(app.getPackageName())
                .putExtra("task", "{\"taskKey\":\"log-1\",\"uploadType\":3}").putExtra("saveSync", true);
        app.sendBroadcast(upload, app.getPackageName() + ".permission.TDOS_DIAGNOSE_BROADCAST");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.getSharedPreferences("tddiag_upload_task", 0).contains("log-1"));
    }
}
