/*
 * Request option carrying a client id and a server client id. The superclass receives request data
 * built from both by MathUtil.createRequestData, passed twice, along with false, an empty set and
 * 500. Only serverClientId is checked for emptiness, not clientId.
 */
package auth;

import credentials.RequestOption;

import googleid.MathUtil;

import kotlin.collections.SetsKt;

public final class ServerClientOptions extends RequestOption {

    public final String clientId;
    public final String serverClientId;

    public ServerClientOptions(String clientId, String serverClientId) {
        super(MathUtil.createRequestData(clientId, serverClientId), MathUtil.createRequestData(clientId, serverClientId), false, SetsKt.emptySet(), 500);
        this.clientId = clientId;
        this.serverClientId = serverClientId;
        // The superclass has already built its request data before an empty serverClientId is rejected.
        if (serverClientId.length() <= 0) {
            throw new IllegalArgumentException("serverClientId should not be empty");
        }
    }
}
