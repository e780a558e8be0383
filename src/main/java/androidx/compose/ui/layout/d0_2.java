package androidx.compose.ui.layout;

import diag.report.FuseLimiter;
import diag.report.UploadManager;

import kotlin.jvm.functions.Function0;

/**
 * One lazy-initializer class for several of the program's lazily built values, picked by kind.
 * 10: the upload manager's failure fuse (diag.report.UploadManager.rateLimiter), a FuseLimiter over
 * the manager's context. Other callers use kinds 9 (deviceid.TddiagConfigManager's preferences) and
 * 15 (screenshot.ReplayResources); their bodies are not written here yet.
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
            case 10:
                return new FuseLimiter(((UploadManager) target).context);
            default:
                throw new IllegalArgumentException("d0_2 kind " + kind);
        }
    }
}
