/*
 * Request option built from one client id: the superclass receives two sign-in bundles made from
 * it, plus true, an empty set and 2000. The hardcodedClientId field always holds the same fixed
 * placeholder string.
 */
package auth;

import credentials.RequestOption;

import oz.AbstractUntypedDecoder;

import kotlin.collections.SetsKt;

public final class ClientIdOptions extends RequestOption {

    public final String hardcodedClientId;
    public final String clientId;

    public ClientIdOptions(String clientId) {
        super(AbstractUntypedDecoder.createSignInBundle(clientId), AbstractUntypedDecoder.createSignInBundle(clientId), true, SetsKt.emptySet(), 2000);
        this.hardcodedClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
        this.clientId = clientId;
    }
}
