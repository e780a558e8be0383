package com.dallevex.mtp.hyns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.protocol.NSDnsProtocol;
import com.dallevex.mtp.hyns.protocol.NSTimeSyncProtocol;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;
import lorvavel.transport.CallFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start wires the NS library (AppBootstrap.initNetService): each NS protocol it looks up
 * gets its api, and the api services are then served through the registry.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryStartTest {
    @Test
    public void startWiresTheNsProtocols() {
        app.bootstrap2.AppBootstrap.initNetService();

        assertNotNull(((NSDnsProtocol) ServiceRegistry.lookup(NSDnsProtocol.class)).getApi());
        assertNotNull(ServiceRegistry.lruStore.getService(NSLongLinkApi.class));
    }

    @Test
    public void timeAdjustListenerIsAddedAndRemoved() {
        app.bootstrap2.AppBootstrap.initNetService();
        NSTimeSyncApi api = ((NSTimeSyncProtocol) ServiceRegistry.lookup(NSTimeSyncProtocol.class)).getApi();
        CallFactory observer = new CallFactory() {};

        assertTrue(api.addTimeAdjustListener(observer));
        assertTrue(api.removeTimeAdjustListener(observer));
    }

    @Test
    public void dnsApiAnswersWithTheAddressesFound() {
        app.bootstrap2.AppBootstrap.initNetService();
        NSDnsApi api = ((NSDnsProtocol) ServiceRegistry.lookup(NSDnsProtocol.class)).getApi();

        assertArrayEquals(new String[] {"127.0.0.1"}, api.getHostWithSource("127.0.0.1", 500, false).ips);
    }
}
