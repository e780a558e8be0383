// Stand-in for the Qsea device-id SDK's result (com.ixtatix.qsea.sdk, not served by Maven Central):
// the short (16) and long (36 character) device ids.
package com.ixtatix.qsea.sdk;

public final class Qsea {
    private final String qsea16;
    private final String qsea36;

    public Qsea(String qsea16, String qsea36) {
        this.qsea16 = qsea16;
        this.qsea36 = qsea36;
    }

    public String getQsea16() {
        return qsea16;
    }

    public String getQsea36() {
        return qsea36;
    }
}
