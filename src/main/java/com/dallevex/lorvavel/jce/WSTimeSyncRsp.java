package com.dallevex.lorvavel.jce;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;

/**
 * The time-sync answer ("tRsp" of launch.wsTimeSync): the server's epoch time in ms, at tag 0.
 */
public final class WSTimeSyncRsp extends CosUploader {
    public long lServerTime;

    @Override
    public void readFrom(ByteBufferReader reader) {
        this.lServerTime = reader.readLong(this.lServerTime, 0, false);
    }

    @Override
    public void writeTo(ByteBufferWriter writer) {
        writer.writeLong(this.lServerTime, 0);
    }
}
