// Stand-in for Google's datatransport (transport-runtime, not served on Maven Central): the service
// whose manifest metadata ("backend:<factory class>" entries) lists the transport backends.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
