package androidx.compose.ui.layout;

import android.content.Context;

import deviceid.TddiagConfigManager;
import diag.report.FuseLimiter;
import diag.report.UploadManager;

import kotlin.jvm.functions.Function0;

/**
 * One lazy-initializer class for several of the program's lazily built values, picked by kind.
 * 9: the log config manager's preferences (deviceid.TddiagConfigManager.prefs, mode 2), opened on
 * the manager's context under "tddiag_config" (the name is a choice: no caller shows it).
 * 10: the upload manager's failure fuse (diag.report.UploadManager.rateLimiter), a FuseLimiter over
 * the manager's context. Kind 15 (screenshot.ReplayResources) is not written here yet.
 */
public final class d0_2 implements Function0<Object> {
    public final Object target;
    public final int kind;

    public d0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
                return ((Context) ((TddiagConfigManager) target).context).getSharedPreferences("tddiag_config", 0);
            case 10:
                return new FuseLimiter(((UploadManager) target).context);
            default:
                throw new IllegalArgumentException("d0_2 kind " + kind);
        }
    }
}
