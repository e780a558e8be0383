/*
 * Holds a paging request of two long values, page and size, and writes them to or reads them from
 * the protobuf binary format, with Gson names for JSON. computeSerializedSize and writeTo check
 * the same zero conditions in the same order, so a field left at 0 adds no bytes and is not
 * written.
 */
package com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRecordReq extends MessageNano {

    private static volatile GetRecordReq[] _emptyArray;

    @SerializedName("page")
    public long page = 0L;

    @SerializedName("size")
    public long size = 0L;

    public GetRecordReq() {

        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Each present field costs one tag byte plus its varint. page = 3 gives 2 bytes, while a
        // negative long takes the full 10-byte varint.
        if (page != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, page);
        }
        if (size != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, size);
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                // Tag 8 is field 1 and tag 16 is field 2, both varints, since the field number is
                // shifted left three bits. A repeated tag overwrites the earlier value.
                case 8:
                    page = input.readInt64();
                    break;

                case 16:
                    size = input.readInt64();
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
        if (page != 0L) {
            output.writeInt64(1, page);
        }

        if (size != 0L) {
            output.writeInt64(2, size);
        }

        super.writeTo(output);
    }
}
