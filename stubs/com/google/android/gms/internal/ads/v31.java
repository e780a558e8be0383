// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a report of codes (b records one).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class v31 {
    public final List<Integer> codes = new ArrayList<>();

    public void b(int code) {
        codes.add(code);
    }
}
