/*
 * Holds one record of a name string and two long values, timestamp and second, and converts it to
 * and from the protobuf binary format, with Gson names for JSON. GetRecordRsp carries these
 * records as its repeated field 3. This class also hands out one shared zero-length array, which
 * GetRecordRsp uses as the initial value of its list.
 */
package com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecordInfo extends MessageNano {

    private static volatile RecordInfo[] _emptyArray;

    @SerializedName("name")
    public String name = "";

    @SerializedName("timestamp")
    public long timestamp = 0L;

    @SerializedName("second")
    public long second = 0L;

    public RecordInfo() {
        cachedSize = -1;
    }

    /**
     * Uses double-checked locking. The volatile field lets callers skip the lock once the array is
     * set, and the second null check under InternalNano.LAZY_INIT_LOCK stops two racing threads
     * from each creating an array. The same instance is returned every time, which works because a
     * zero-length array has no elements to change.
     */
    public static RecordInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RecordInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
        }
        if (second != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, second);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                // Tag 10 is field 1, length-delimited. Tags 16 and 24 are fields 2 and 3 as
                // varints.
                case 10:
                    name = input.readString();
                    break;

                case 16:
                    timestamp = input.readInt64();
                    break;

                case 24:
                    second = input.readInt64();
                    break;

                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }

        if (timestamp != 0L) {
            output.writeInt64(2, timestamp);
        }
        if (second != 0L) {
            output.writeInt64(3, second);
        }
        super.writeTo(output);
    }
}
