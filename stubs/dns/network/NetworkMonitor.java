// Stand-in for the HTTP DNS SDK (MSDKDns; bundled, not on Maven Central): the network change monitor,
// once it exists (instance), with the listeners that are told of changes.
package dns.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import dns.record.DnsEventListener;

public final class NetworkMonitor {
    public static NetworkMonitor instance;

    public final List<DnsEventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(DnsEventListener listener) {
        listeners.add(listener);
    }
}
