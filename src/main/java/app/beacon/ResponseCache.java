package app.beacon;

import com.tencent.beacon.pack.ResponsePackageV2;
import com.tencent.beacon.pack.b_2;

/**
 * The answer BeaconHttpAdapter hands Beacon for a batch: a ResponsePackageV2 with result 0 (taken),
 * packed as Beacon packs its packages (gzip, compress type 2). The adapter sets the server time in
 * it before each use.
 */
public final class ResponseCache {
    public static final byte[] data;

    static {
        ResponsePackageV2 response = new ResponsePackageV2();
        b_2 out = new b_2();
        response.writeTo(out);
        data = com.tencent.beacon.base.util.b_2.b(out.b(), 2);
    }

    private ResponseCache() {
    }
}
