/*
 * Holds one string, key, as protobuf field 1 and moves it to and from the nano wire format: clear
 * sets defaults, computeSerializedSize and writeTo both skip an empty key, and mergeFrom reads
 * tags until the input ends.
 */
package com.obsator.booster.pb.pz_config.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PzConfigReq extends MessageNano {

    /**
     * Volatile so the double-checked creation below publishes a fully built zero-length array to
     * other threads.
     */
    private static volatile PzConfigReq[] _emptyArray;
    public String key;
    public static PzConfigReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PzConfigReq[0];
                }
            }
        }
        return _emptyArray;
    }
    public PzConfigReq() {
        clear();
    }

    public PzConfigReq clear() {
        key = "";
        // Minus one marks the cached serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (!key.equals("")) {
            // For key "ab" this is one tag byte, one length byte and two data bytes, so 4.
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (!key.equals("")) {
            output.writeString(1, key);
        }
    }

    @Override
    public PzConfigReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; skipField returns false on an end-group tag,
                    // which ends this message.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2, length-delimited; a repeated key field
                // replaces the earlier value.
                case 10: {
                    key = input.readString();
                    break;
                }
            }
        }
    }

    public static PzConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PzConfigReq(), data);
    }

    public static PzConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PzConfigReq().mergeFrom(input);
    }
}
