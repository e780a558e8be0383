package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Response with retcode (int32 field 1), errmsg (2), the game's authCode (3) and how many seconds
 * it stays valid, expiresIn (int32 field 4). Defaults produce no bytes.
 */
public final class GetMiniGameAuthCodeRsp extends MessageNano {
    @SerializedName("retcode")
    public int retcode = 0;

    @SerializedName("errmsg")
    public String errmsg = "";

    @SerializedName("auth_code")
    public String authCode = "";

    @SerializedName("expires_in")
    public int expiresIn = 0;

    public GetMiniGameAuthCodeRsp() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }
        if (!this.authCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.authCode);
        }
        return this.expiresIn != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(4, this.expiresIn) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                this.retcode = input.readInt32();
            } else if (tag == 18) {
                this.errmsg = input.readString();
            } else if (tag == 26) {
                this.authCode = input.readString();
            } else if (tag == 32) {
                this.expiresIn = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.retcode != 0) {
            output.writeInt32(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }
        if (!this.authCode.equals("")) {
            output.writeString(3, this.authCode);
        }
        if (this.expiresIn != 0) {
            output.writeInt32(4, this.expiresIn);
        }
        super.writeTo(output);
    }
}
