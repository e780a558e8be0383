package memguard;

import kotlin.jvm.functions.Function1;

/**
 * The memory guard's issue-dumped callback (app.monitor3.BackgroundTask's default kind runs it with
 * the dump's key): the listener set here gets the key; with none set, nothing happens.
 */
public final class IssueCallback {
    public static volatile Function1<String, ?> listener;

    private IssueCallback() {
    }

    public static void onIssueDumped(String key) {
        Function1<String, ?> current = listener;
        if (current != null) {
            current.invoke(key);
        }
    }
}
