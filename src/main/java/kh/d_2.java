package kh;

import java.net.HttpURLConnection;

/** An opened connection and the kind of its source (AppHelper.open gives 1: a URL fetched by GET). */
public final class d_2 {
    public final HttpURLConnection a;
    public final int b;

    public d_2(HttpURLConnection connection, int kind) {
        this.a = connection;
        this.b = kind;
    }
}
