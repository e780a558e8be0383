/*
 * Starts an asynchronous decrypt by posting a DecryptTask to CryptoEngine's handler. The task
 * carries the session controller's engine, a decoded input string, and a ServiceHolder callback
 * built from this task.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import media2.ServiceHolder;

public final class SessionCleanupTask extends SafeRunnable {
    public final SessionHolder session;

    public SessionCleanupTask(SessionHolder session) {
        this.session = session;
    }

    @Override
    public final void doWork() {
        CryptoEngine engine = session.parent.controller.cryptoEngine;
        String input = StringFog.decrypt("", "");
        ServiceHolder callback = new ServiceHolder(this, 25);
        CryptoEngine.getHandler().post(new DecryptTask(engine, input, callback));
    }
}
