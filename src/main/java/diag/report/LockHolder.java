package diag.report;

import java.util.concurrent.Future;

/**
 * The owner of the upload manager's priority pool (UploadManager.lock): the pool's queue order and
 * its thread factory are function references bound to it.
 */
public final class LockHolder {

    /** Part uploads (submitted, so Futures) run before plain runnables such as whole uploads. */
    public final int compare(Runnable first, Runnable second) {
        return Integer.compare(second instanceof Future ? 1 : 0, first instanceof Future ? 1 : 0);
    }

    /** Pool threads are named tddiag_upload_1, tddiag_upload_2, ... */
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "tddiag_upload_" + UploadManager.idCounter.incrementAndGet());
    }
}
