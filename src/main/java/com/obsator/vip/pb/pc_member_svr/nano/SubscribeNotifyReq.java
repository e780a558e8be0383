/*
 * Carries a subscription notification request as a protobuf nano message with three string fields,
 * appId, sign and data, each with a JSON name for Gson. Sizing, writing and parsing all treat them
 * as fields 1 to 3, and an empty string counts as absent on the wire.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SubscribeNotifyReq extends MessageNano {
    private static volatile SubscribeNotifyReq[] _emptyArray;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("sign")
    public String sign;
    @SerializedName("data")
    public String data;

    /**
     * Empty-string defaults keep the equals checks below free of null; cachedSize -1 means no size
     * has been computed yet.
     */
    public SubscribeNotifyReq() {
        this.appId = "";
        this.sign = "";
        this.data = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.appId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.appId);
        }

        if (!this.sign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.sign);
        }

        if (!this.data.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.data);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Parsing stops at tag 0 (end of input) or when an unknown field cannot be skipped. Tags
        // 10, 18 and 26 are fields 1, 2 and 3 with wire type 2, for example 3*8+2 = 26.
        readLoop:
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    break readLoop;
                case 10:
                    this.appId = input.readString();
                    break;
                case 18:
                    this.sign = input.readString();
                    break;
                case 26:
                    this.data = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break readLoop;
                    }
            }
        }

        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.appId.equals("")) {
            output.writeString(1, this.appId);
        }

        if (!this.sign.equals("")) {
            output.writeString(2, this.sign);
        }

        if (!this.data.equals("")) {
            output.writeString(3, this.data);
        }

        super.writeTo(output);
    }
}
