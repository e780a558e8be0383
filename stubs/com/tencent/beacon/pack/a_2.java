// Stand-in: the Beacon analytics SDK's JCE input stream, over the program's JCE reader (codec).
package com.tencent.beacon.pack;

import codec.ByteBufferReader;

public class a_2 extends ByteBufferReader {
    public a_2(byte[] data) {
        wrap(data);
    }
}
