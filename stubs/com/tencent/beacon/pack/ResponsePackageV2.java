// Stand-in: the Beacon analytics SDK's answer to a report batch: the result code at tag 0 (0 = taken) and the
// server time at tag 1.
package com.tencent.beacon.pack;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;

public class ResponsePackageV2 extends CosUploader {
    public int result;
    public long serverTime;

    @Override
    public void readFrom(ByteBufferReader reader) {
        result = (int) reader.readLong(result, 0);
        serverTime = reader.readLong(serverTime, 1);
    }

    @Override
    public void writeTo(ByteBufferWriter writer) {
        writer.writeLong(result, 0);
        writer.writeLong(serverTime, 1);
    }
}
