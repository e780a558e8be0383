/*
 * Carries a tool-list request as three string fields, deviceId, lang and app (fields 1 to 3), and
 * converts it to and from the protobuf nano wire format. Each empty string is left out by both
 * computeSerializedSize and writeTo, so a request with every field empty encodes to zero bytes,
 * and mergeFrom overwrites each string it reads.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class GetToolListReq extends MessageNano {
    private static volatile GetToolListReq[] _emptyArray;
    @SerializedName("device_id")
    public String deviceId = "";
    @SerializedName("lang")
    public String lang = "";
    @SerializedName("app")
    public String app = "";

    public GetToolListReq() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // All three strings must be non-null, since equals is called on them directly.
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
        }
        if (!this.lang.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lang);
        }
        if (!this.app.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.app);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type 2
            // (field * 8 + 2).
            if (tag == 10) {
                this.deviceId = input.readString();
            } else if (tag == 18) {
                this.lang = input.readString();
            } else if (tag == 26) {
                this.app = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.deviceId.equals("")) {
            output.writeString(1, this.deviceId);
        }
        if (!this.lang.equals("")) {
            output.writeString(2, this.lang);
        }
        if (!this.app.equals("")) {
            output.writeString(3, this.app);
        }
        super.writeTo(output);
    }
}
