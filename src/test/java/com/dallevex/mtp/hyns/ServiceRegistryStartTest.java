package com.dallevex.mtp.hyns;

import static org.junit.Assert.assertNotNull;

import app.core.AppContext;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.protocol.NSDnsProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start wires the NS library (AppBootstrap.initNetService): each NS protocol it looks up
 * gets its api, and the api services are then served through the registry.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryStartTest {
    @Test
    public void startWiresTheNsProtocols() {
        AppContext.app = RuntimeEnvironment.getApplication();
        AppContext.applicationContext = RuntimeEnvironment.getApplication();
        app.bootstrap2.AppBootstrap.appContext = RuntimeEnvironment.getApplication();

        app.bootstrap2.AppBootstrap.initNetService();

        assertNotNull(((NSDnsProtocol) ServiceRegistry.lookup(NSDnsProtocol.class)).getApi());
        assertNotNull(ServiceRegistry.lruStore.getService(NSLongLinkApi.class));
    }
}
