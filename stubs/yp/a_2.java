// Stand-in: OkHttp's Address under the minified name yp.a_2: h its URL (HostUrl: d the host).
package yp;

public final class a_2 {
    public final HostUrl h;

    public a_2(HostUrl h) {
        this.h = h;
    }

    /** OkHttp's HttpUrl as the code reads it: d the host. */
    public static final class HostUrl {
        public final String d;

        public HostUrl(String d) {
            this.d = d;
        }
    }
}
