package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request for the user's mini-game history: commonReq as field 1.
 */
public final class GetMiniGameHistoryReq extends MessageNano {
    @SerializedName("commonReq")
    public CommonReq commonReq = null;

    public GetMiniGameHistoryReq() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        return this.commonReq != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, this.commonReq) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                if (this.commonReq == null) {
                    this.commonReq = new CommonReq();
                }
                input.readMessage(this.commonReq);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.commonReq != null) {
            output.writeMessage(1, this.commonReq);
        }
        super.writeTo(output);
    }
}
