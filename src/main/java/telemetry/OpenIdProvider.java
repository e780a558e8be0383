/*
 * Acts as a CredentialSource that reads two OEM ids through OpenIdHelperWrapper, and separately
 * assembles the TransportComponent object graph for TransportRuntime.initialize. The id getters
 * and buildComponent both depend on context, which attachContext or a direct field write must set
 * first. isSupported ignores that field and finds the running Application by reflection instead.
 * reset and release do nothing, and isOemAvailable always reports true.
 */
package telemetry;

import android.content.Context;
import android.util.Log;

import app.analytics.AnalyticsParam;
import app.credentials.CredentialSource;
import app.credentials.OpenIdHelperWrapper;

import app.bridge.DelegateHolder;
import app.core.TaggedWrapper;
import app.dispatch6.EventNotifyManager;
import app.dispatch7.SwitchableHolder;
import app.inject.CachedProvider;
import app.monitor5.ReportUploader;
import app.monitor5.ServiceHub;
import app.provide.InstanceSource;
import app.store.DnsService;
import app.sync.TaskAdapter;
import app.work.TaskBundle;

import ads.bridge.DispatchHolder;

import media2.ServiceHolder;

import com.google.android.gms.internal.ads.n10_2;

import java.lang.reflect.Method;

public final class OpenIdProvider implements CredentialSource {
    /**
     * Set by attachContext, or assigned directly in TransportRuntime.initialize; it is null until
     * then.
     */
    public Context context;

    @Override
    public void attachContext(Context context, EventNotifyManager dispatchEventNotifyManager) {
        this.context = context;

    }

    @Override
    public String getOemPrimaryId() {
        Context context1 = this.context;
        OpenIdHelperWrapper openIdHelperWrapperACC = OpenIdHelperWrapper.getInstance();
        // Uses the application context rather than the stored context, and takes the primary id
        // type from the helper singleton. A null context throws NullPointerException here.
        return openIdHelperWrapperACC.getId(context1.getApplicationContext(), (n10_2) openIdHelperWrapperACC.primaryIdType);
    }

    /**
     * Wires the providers in dependency order. First comes the context-backed eventStoreFactory,
     * then the uploader and dataRouter built on it, then eventStore built from dataRouter, then a
     * DispatchHolder over both, and last transportFactory built from every earlier piece. Moving
     * any step earlier would read a field that is still null.
     */
    public TransportComponent buildComponent() {
        if (context != null) {
            TransportComponent transportComponent = new TransportComponent();
            transportComponent.backendProvider = CachedProvider.wrap(ExecutorHolder.executor);
            SwitchableHolder dispatcherProvider = new SwitchableHolder(context, 14);
            transportComponent.eventStoreFactory = dispatcherProvider;
            DelegateHolder delegateHolder = new DelegateHolder(dispatcherProvider);
            transportComponent.uploaderFactory = CachedProvider.wrap(new ReportUploader(dispatcherProvider, delegateHolder, false, 20));
            SwitchableHolder dispatcherProvider2 = transportComponent.eventStoreFactory;
            transportComponent.dataRouter = new ServiceHolder(dispatcherProvider2, 14);
            InstanceSource switchParam = CachedProvider.wrap(new SwitchableHolder(dispatcherProvider2, 25));
            InstanceSource eventStore = CachedProvider.wrap(new TaskAdapter(transportComponent.dataRouter, switchParam, false, 28));
            transportComponent.eventStore = eventStore;
            DnsService uniformResourceLocator = new DnsService(16);
            SwitchableHolder dispatcherProvider3 = transportComponent.eventStoreFactory;
            DispatchHolder dispatchHolder = new DispatchHolder(12, dispatcherProvider3, eventStore, uniformResourceLocator);
            InstanceSource backendProvider = transportComponent.backendProvider;
            InstanceSource uploaderFactory = transportComponent.uploaderFactory;
            DispatchHolder other = dispatchHolder;
            // TransportRuntime.getInstance casts this provider's value to TransportRuntime, so the
            // TaggedWrapper must yield that type.
            transportComponent.transportFactory = CachedProvider.wrap(new TaggedWrapper(3, new AnalyticsParam(backendProvider, uploaderFactory, other, eventStore, eventStore, 3), new TaskBundle(dispatcherProvider3, uploaderFactory, eventStore, other, backendProvider, eventStore, transportComponent.eventStore, 2), new ServiceHub(transportComponent.backendProvider, transportComponent.eventStore, other, transportComponent.eventStore, 10)));
            return transportComponent;
        }
        // Reached only when no context was set, before any provider is built.
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    @Override
    public boolean isSupported() {
        Context context1;
        try {
            Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");//查找方法
            method.setAccessible(true);//虚拟权限压制
            context1 = (Context) method.invoke(null, (Object[]) null);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
            context1 = null;
        }
        // Without an application, support is reported as false without asking the helper.
        if (context1 != null) {
            return OpenIdHelperWrapper.getInstance().isSupported(context1, false);
        }
        return false;
    }

    @Override
    public boolean isOemAvailable() {

        return true;
    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {

    }

    @Override
    public String getOemSecondaryId() {
        Context context1 = this.context;
        OpenIdHelperWrapper openIdHelperWrapperACC = OpenIdHelperWrapper.getInstance();
        return openIdHelperWrapperACC.getId(context1.getApplicationContext(), (n10_2) openIdHelperWrapperACC.secondaryIdType);
    }
}
