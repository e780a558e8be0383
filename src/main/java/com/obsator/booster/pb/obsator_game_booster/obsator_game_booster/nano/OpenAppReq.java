/*
 * Holds a request with one string, installId, and writes it to or reads it from the protobuf
 * binary format as field 1, with a Gson name for JSON. An empty installId is not written and adds
 * no size. installId must not be null, since both the size and write paths call equals on it.
 */
package com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OpenAppReq extends MessageNano {

    private static volatile OpenAppReq[] _emptyArray;

    @SerializedName("install_id")
    public String installId = "";

    public OpenAppReq() {

        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!installId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, installId);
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
                // Tag 10 is field 1 with the length-delimited wire type, that is 1 shifted left
                // three bits, OR 2. Other tags are skipped.
                case 10:
                    installId = input.readString();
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
        if (!installId.equals("")) {
            output.writeString(1, installId);
        }

        super.writeTo(output);
    }
}
