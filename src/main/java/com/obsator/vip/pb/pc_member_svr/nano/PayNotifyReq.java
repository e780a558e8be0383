/*
 * Carries a payment callback as three strings, an application id, a signature and a data payload,
 * in a protobuf nano message that Gson maps to app_id, sign and data. computeSerializedSize and
 * writeTo share the same empty-string tests, so the counted size equals the bytes written.
 * mergeFrom reads fields 1 to 3 back by tag. Empty strings are never written, so an empty field
 * and an absent one decode alike.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.MessageNano;

/*
 * 支付回调请求
 */
public final class PayNotifyReq extends MessageNano {
    private static volatile PayNotifyReq[] _emptyArray;

    // App ID，用于标识应用
    @SerializedName("app_id")
    public String appId;
    // 消息签名
    @SerializedName("sign")
    public String sign;
    // 支付事件内容
    @SerializedName("data")
    public String data;

    /**
     * All three strings start empty, not null, because the size and write methods call equals on
     * them.
     */
    public PayNotifyReq() {
        appId = "";
        sign = "";
        data = "";
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A string costs a tag byte, a varint length and its UTF-8 bytes: an appId of "abc" adds
        // 1+1+3 = 5.
        if (!this.appId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.appId);
        }
        if (!this.sign.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, this.sign);
        }
        if (!this.data.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, this.data);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (n*8+2); tag 0 marks the end
        // of input, and any other tag is skipped.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.appId = input.readString();
                    break;
                }
                case 18: {
                    this.sign = input.readString();
                    break;
                }
                case 26: {
                    this.data = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Field order and skip tests mirror computeSerializedSize, so the buffer sized from it is
        // filled exactly.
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
