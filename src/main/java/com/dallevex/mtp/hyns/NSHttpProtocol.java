package com.dallevex.mtp.hyns;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A protocol that serves API interfaces over a transporter (Wup, Unipacket, HttpUrl): get(api)
 * returns a proxy whose every method becomes one service method (getMethod), wrapped in a call
 * (QueuedCall over the transporter) and handed back through the first call adapter that takes
 * the method's return type (those added with addCallAdapterFactory, then the NSCall default).
 * Protocols are registered with ServiceRegistry.register.
 */
public abstract class NSHttpProtocol extends ServiceHandler {
    private static final CallAdapterFactory DEFAULT_ADAPTER_FACTORY = new DefaultAdapterFactory();

    /** Sends the requests of this protocol's calls. */
    public NSCommand transporter;
    public final List<CallAdapterFactory> callAdapterFactories = new CopyOnWriteArrayList<>();

    public void setTransporter(NSCommand transporter) {
        this.transporter = transporter;
    }

    public void addCallAdapterFactory(CallAdapterFactory factory) {
        callAdapterFactories.add(factory);
    }

    /** The service method for one call of selectorMethod on the proxy of api. */
    public abstract <T> ServiceMethod getMethod(Class<T> api, Object proxy, Method selectorMethod, Object[] args);

    /** One run of serviceMethod over transporter (QueuedCall builds one per enqueue). */
    public <T> NSFunction<T> getFunction(ServiceMethod serviceMethod, NSCommand transporter) {
        return new NSFunction<>(serviceMethod, transporter);
    }

    /** One run of method over a link session (the LinkSessionBase transporter family). */
    public <T> NSFunction<T> getFunction(NSMethod method, LinkSessionBase linkSession) {
        return new NSFunction<>(method, linkSession);
    }

    /** The adapter of the first factory that takes method's return type; the NSCall default last. */
    public CallAdapter getCallAdapter(Method method) {
        for (CallAdapterFactory factory : callAdapterFactories) {
            CallAdapter adapter = factory.getAdapter(method);
            if (adapter != null) {
                return adapter;
            }
        }
        CallAdapter adapter = DEFAULT_ADAPTER_FACTORY.getAdapter(method);
        if (adapter == null) {
            throw new IllegalArgumentException("no call adapter for " + method.getGenericReturnType() + " of " + method);
        }
        return adapter;
    }

    @Override
    public <T> T get(final Class<T> api) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // toString, hashCode and equals are answered by the handler itself.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                ServiceMethod serviceMethod = getMethod(api, proxy, method, args);
                return getCallAdapter(method).adapt(new QueuedCall(serviceMethod, transporter, NSHttpProtocol.this));
            }
        };
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, handler));
    }
}
