package com.dallevex.lorvavel.jce;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;

/**
 * The time-sync request ("tReq" of launch.wsTimeSync): the device's guid, at tag 0.
 */
public final class WSTimeSyncReq extends CosUploader {
    public String sGuid = "";

    @Override
    public void readFrom(ByteBufferReader reader) {
        this.sGuid = reader.readString(0, false);
    }

    @Override
    public void writeTo(ByteBufferWriter writer) {
        if (this.sGuid != null) {
            writer.writeString(0, this.sGuid);
        }
    }
}
