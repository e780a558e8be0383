/*
 * A plain mutable holder for a service config, a connection callback and the bound service
 * interface.
 */
package ignite;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

import ignite.callback.ConnectionCallback;

import ignite.config.ServiceConfig;

public final class IgniteServiceState {
    public ServiceConfig serviceConfig;
    public ConnectionCallback connectionCallback;
    public IIgniteServiceAPI service;
}
