// Stand-in for the Bugly crash SDK's Java crash handler (Bugly is not served on Maven Central): a crash handed to it is stored.
package app.monitor5;

import android.content.Context;

public final class MessageDispatcher {
    public final Context context;
    public final MessageStore store;
    public final BuglyContext buglyContext;
    public final ConfigHolder config;

    public MessageDispatcher(Context context, MessageStore store, BuglyContext buglyContext, ConfigHolder config) {
        this.context = context;
        this.store = store;
        this.buglyContext = buglyContext;
        this.config = config;
    }
}
