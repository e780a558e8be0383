// Stand-in for the Play services messenger client (Firebase and Play services are not served on
// Maven Central; no Play services app is reached): one per process; b is the next request id; a
// request fails as the service being unavailable.
package wh;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class j {
    private static j instance;

    public final Context context;
    public int b;

    private j(Context context) {
        this.context = context;
    }

    public static synchronized j e(Context context) {
        if (instance == null) {
            instance = new j(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Sends the request: no Play services app answers here. */
    public Task f(Request request) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
