// Stand-in: the Beacon analytics SDK's JCE output stream, over the program's JCE writer (codec).
package com.tencent.beacon.pack;

import codec.ByteBufferWriter;

public class b_2 extends ByteBufferWriter {
    /** The bytes written so far. */
    public byte[] b() {
        return toByteArray();
    }
}
