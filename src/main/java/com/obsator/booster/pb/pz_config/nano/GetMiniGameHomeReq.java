package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMiniGameHomeReq extends MessageNano {
    private static volatile GetMiniGameHomeReq[] _emptyArray;

    @SerializedName("commonReq")
    public CommonReq commonReq = null;

    public GetMiniGameHomeReq() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (commonReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, commonReq);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int n = input.readTag();
            if (n == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited. An existing commonReq is merged into rather
            // than replaced, so repeated occurrences of field 1 combine their contents.
            if (n == 10) {
                if (commonReq == null) {
                    commonReq = new CommonReq();
                }

                input.readMessage(commonReq);
            } else {
                // Unknown fields are skipped; a false result marks an end-group tag, which ends
                // this message.
                if (!WireFormatNano.parseUnknownField(input, n)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (commonReq != null) {
            output.writeMessage(1, commonReq);
        }

        super.writeTo(output);
    }
}
