/*
 * Immutable pair of an authentication scheme and a realm, compared and hashed on both. Either
 * field may be null, because equals goes through NetUtils.equal and hashCode checks each field for
 * null.
 */
package net.jalvovia;

import app.parcel.HashHelper;

import netutil.NetUtils;

public final class AuthChallenge {
    public final String realm;
    public final String scheme;

    public AuthChallenge(String scheme, String realm) {
        this.scheme = scheme;
        this.realm = realm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AuthChallenge) {
            AuthChallenge that = (AuthChallenge) obj;
            if (NetUtils.equal(this.scheme, that.scheme) && NetUtils.equal(this.realm, that.realm)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash;
        // The realm is hashed first, with null counting as 0.
        String type = this.realm;
        if (type != null) {
            hash = type.hashCode();
        } else {
            hash = 0;
        }
        String scheme = this.scheme;
        // Adds 899 to the realm hash, multiplies by 31, then adds the scheme hash; with both
        // fields null the result is 899 * 31 = 27869.
        return ((hash + 899) * 31) + (scheme != null ? scheme.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds the scheme followed by realm=" and hands the builder, the realm and a closing
        // quote to HashHelper.appendValue.
        return HashHelper.appendValue(new StringBuilder().append(this.scheme).append(" realm=\""), this.realm, "\"");
    }
}
