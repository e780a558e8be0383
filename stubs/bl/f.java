// Stand-in for the Firebase app object (Firebase is not served on Maven Central): its context, its
// name and its options (the app id), as the messaging request reads them.
package bl;

import android.content.Context;

public final class f {
    /** The application context. */
    public final Context a;
    /** The app's name. */
    public final String b;
    /** The app's options. */
    public final Options c;
    private boolean deleted;

    public f(Context context, String name, Options options) {
        a = context;
        b = name;
        c = options;
    }

    /** Checks that the app is still usable: a deleted app throws IllegalStateException. */
    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** The key the app's persisted files are named by: its name and app id. */
    public String f() {
        return b + "+" + c.b;
    }

    public void delete() {
        deleted = true;
    }

    /** The app's options; b is the app id. */
    public static final class Options {
        public final String b;

        public Options(String appId) {
            b = appId;
        }
    }
}
