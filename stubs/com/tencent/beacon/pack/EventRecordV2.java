// Stand-in: the Beacon analytics SDK's event record in a report batch (the fields the app reads: the event
// code at tag 0 and the source ip at tag 1).
package com.tencent.beacon.pack;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;

public class EventRecordV2 extends CosUploader {
    public String eventCode = "";
    public String srcIp = "";

    @Override
    public void readFrom(ByteBufferReader reader) {
        String code = reader.readString(0);
        eventCode = code != null ? code : "";
        String ip = reader.readString(1);
        srcIp = ip != null ? ip : "";
    }

    @Override
    public void writeTo(ByteBufferWriter writer) {
        writer.writeString(0, eventCode);
        writer.writeString(1, srcIp);
    }
}
