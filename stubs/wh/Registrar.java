// Stand-in for the messaging registrar (Firebase and Play services are not served on Maven Central;
// no Play services app is reached): the client version, the availability check (api) and the
// send channel, where a request fails as the service being unavailable.
package wh;

import android.content.Context;
import android.os.Bundle;

import app.messaging.MessengerRpc;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class Registrar implements MessengerRpc {
    public static int version = 1;

    public final Context context;
    public final aa.d_2 api;

    public Registrar(Context context) {
        this.context = context;
        this.api = new aa.d_2(context);
    }

    public Task send(Bundle request) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
