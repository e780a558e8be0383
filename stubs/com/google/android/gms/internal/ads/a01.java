// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a file that is written whole: the target file and the writer of its content.
package com.google.android.gms.internal.ads;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class a01 {
    public File a;
    public Writer c;

    public a01(File a, Writer c) {
        this.a = a;
        this.c = c;
    }

    /** Writes one value to a stream. */
    public interface Writer {
        void c(Object value, OutputStream out) throws IOException;
    }
}
