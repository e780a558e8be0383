/*
 * Immutable pair of a TLS version string and two lists, a cipher-suite list and a protocol list,
 * compared by value. equals and hashCode call methods on all three fields, so none may be null.
 */
package net.jalvovia;

import app.parcel.HashHelper;

import java.util.List;

public final class ConnectionSpec2 {
    public final List cipherSuites;
    public final String tlsVersion;
    public final List protocols;

    public ConnectionSpec2(String tlsVersion, List cipherSuites, List protocols) {
        this.tlsVersion = tlsVersion;
        this.cipherSuites = cipherSuites;
        this.protocols = protocols;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = false;
        if (!(o instanceof ConnectionSpec2)) {
            return false;
        }
        ConnectionSpec2 other = (ConnectionSpec2) o;
        // All three fields must match, and List.equals makes element order significant.
        if (this.tlsVersion.equals(other.tlsVersion)
                && this.cipherSuites.equals(other.cipherSuites)
                && this.protocols.equals(other.protocols)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from tlsVersion through HashHelper.combineHash, then folds in
        // cipherSuites and protocols with multiplier 31, so reordering either list usually changes
        // the hash.
        int hash = HashHelper.combineHash(527, 31, this.tlsVersion);
        return ((this.cipherSuites.hashCode() + hash) * 31) + this.protocols.hashCode();
    }
}
