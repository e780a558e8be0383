// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a request event log: a() adds a named time, b() closes it under a label.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class oa {
    public final List<String> entries = new ArrayList<>();
    public String closedBy;

    public void a(long timeMs, String name) {
        entries.add(name + "@" + timeMs);
    }

    public void b(String label) {
        closedBy = label;
    }
}
