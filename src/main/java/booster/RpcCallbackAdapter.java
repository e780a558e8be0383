package booster;

import app.network.AppHelper;

/**
 * The RPC callback that AppBootstrap.initNetService gives the signal client
 * (LorvaVelClient.setRpcCallback): it keeps the RPC API object that the same start-up registers on
 * NSRpcProtocol. No caller in the tree shows the calls the client makes on it.
 */
public final class RpcCallbackAdapter {
    public final AppHelper api;

    public RpcCallbackAdapter(AppHelper api) {
        this.api = api;
    }
}
