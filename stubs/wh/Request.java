// Stand-in for a request to the Play services messenger (Firebase is not served on Maven Central).
package wh;

import android.os.Bundle;

public final class Request {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int oneWay;

    public Request(int id, int what, Bundle data, int oneWay) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.oneWay = oneWay;
    }
}
