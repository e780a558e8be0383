// Stand-in: OkHttp's CertificatePinner under the minified name yp.g_2: b its certificate chain
// cleaner (null until the TLS socket factory gives one).
package yp;

public final class g_2 {
    public final e_2 b;

    public g_2(e_2 b) {
        this.b = b;
    }
}
