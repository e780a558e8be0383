/*
 * Its static initializer sets initialValue to 0 and constructs an Api named
 * Fido.U2F_ZERO_PARTY_API with a new U2fClientBuilder and ClientKey.
 */
package fido;

import com.google.android.gms.common.api.Api;

import u2f.U2fClientBuilder;

public abstract class FidoConstants {

    public static final int initialValue;

    static {
        initialValue = 0;
        Api.ClientKey key = new Api.ClientKey<>();
        new Api<>("Fido.U2F_ZERO_PARTY_API", new U2fClientBuilder(), key);
    }
}
