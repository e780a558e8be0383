package ads.bridge;

import media2.ServiceHolder;

/** Runs the engine on the input and hands the result to a DeliverResultTask. */
public final class DecryptTask extends SafeRunnable {
    public final CryptoEngine engine;
    public final String encrypted;
    public final ServiceHolder callback;

    public DecryptTask(CryptoEngine engine, String encrypted, ServiceHolder callback) {
        this.engine = engine;
        this.encrypted = encrypted;
        this.callback = callback;
    }

    @Override
    public final void doWork() {
        String r = engine.decrypt(encrypted);
        TaskExecutor.post(new DeliverResultTask(this, r));
    }
}
