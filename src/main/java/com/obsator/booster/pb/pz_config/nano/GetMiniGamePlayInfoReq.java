package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMiniGamePlayInfoReq extends MessageNano {
    private static volatile GetMiniGamePlayInfoReq[] _emptyArray;

    @SerializedName("commonReq")
    public CommonReq commonReq = null;

    @SerializedName("game_id")
    public String gameId = "";

    public GetMiniGamePlayInfoReq() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (commonReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, commonReq);
        }

        if (!gameId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, gameId);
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

            // Tag 10 is field 1, length-delimited. A commonReq already present is merged into
            // rather than replaced.
            if (n == 10) {
                if (commonReq == null) {
                    commonReq = new CommonReq();
                }

                input.readMessage(commonReq);
            } else if (n == 18) {
                gameId = input.readString();
            } else {
                // False marks an end-group tag, which stops the parse.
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

        if (!gameId.equals("")) {
            output.writeString(2, gameId);
        }

        super.writeTo(output);
    }
}
