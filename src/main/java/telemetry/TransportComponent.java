/*
 * Holds the providers that OpenIdProvider.buildComponent fills in for the transport. Closing it
 * closes the EventRepository that eventStore supplies.
 */
package telemetry;

import app.dispatch7.SwitchableHolder;
import app.persist.EventRepository;
import app.provide.InstanceSource;

import media2.ServiceHolder;

import java.io.Closeable;
import java.io.IOException;

public final class TransportComponent implements Closeable {
    public ServiceHolder dataRouter;
    public InstanceSource backendProvider;
    public InstanceSource eventStore;
    public SwitchableHolder eventStoreFactory;
    public InstanceSource transportFactory;
    public InstanceSource uploaderFactory;

    /**
     * eventStore must be set before close, and its value must be an EventRepository, or the cast
     * fails.
     */
    @Override
    public final void close() throws IOException {
        ((EventRepository) eventStore.get()).close();
    }
}
