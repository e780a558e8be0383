package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request for a mini-game's auth code: commonReq as field 1 and gameId as field 2 (an empty gameId
 * is not written).
 */
public final class GetMiniGameAuthCodeReq extends MessageNano {
    @SerializedName("commonReq")
    public CommonReq commonReq = null;

    @SerializedName("game_id")
    public String gameId = "";

    public GetMiniGameAuthCodeReq() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.commonReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.commonReq);
        }
        return !this.gameId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.gameId) : size;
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
            } else if (tag == 18) {
                this.gameId = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.commonReq != null) {
            output.writeMessage(1, this.commonReq);
        }
        if (!this.gameId.equals("")) {
            output.writeString(2, this.gameId);
        }
        super.writeTo(output);
    }
}
