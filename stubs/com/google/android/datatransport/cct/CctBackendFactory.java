// Stand-in for Google's datatransport (transport-backend-cct, not served on Maven Central): the
// factory class a transport backend names in its metadata; the backend registry instantiates it.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
