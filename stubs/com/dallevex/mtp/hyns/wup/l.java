// Stand-in for the media library's subtitle parser interface under the minified name the code uses (media3 is
// not served): p parses length bytes of data from offset and hands the cues to output.
package com.dallevex.mtp.hyns.wup;

public interface l {
    void p(byte[] data, int offset, int length, ah.d_2 output);
}
