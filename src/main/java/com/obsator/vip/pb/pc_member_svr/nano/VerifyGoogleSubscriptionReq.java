/*
 * Carries a request to verify a Google subscription purchase, made of a nested CommonReq plus
 * orderId, purchaseData and purchaseSign strings, each with a JSON name for Gson. The nested
 * common message is optional: it is null by default, is sized and written only when set, and is
 * created on demand when parsing meets field 1. Empty strings are left off the wire, matching
 * between sizing and writing.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VerifyGoogleSubscriptionReq extends MessageNano {
    private static volatile VerifyGoogleSubscriptionReq[] _emptyArray;
    @SerializedName("common")
    public CommonReq common;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("purchase_data")
    public String purchaseData;
    @SerializedName("purchase_sign")
    public String purchaseSign;

    /**
     * common starts null, which both sizing and writing treat as absent; the strings start empty
     * so their equals checks never meet null.
     */
    public VerifyGoogleSubscriptionReq() {
        this.common = null;
        this.orderId = "";
        this.purchaseData = "";
        this.purchaseSign = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A nested message costs its key, a varint length prefix and its own serialized size.
        if (this.common != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.common);
        }

        if (!this.orderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.orderId);
        }

        if (!this.purchaseData.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.purchaseData);
        }

        if (!this.purchaseSign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.purchaseSign);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        readLoop:
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    break readLoop;
                case 10:
                    // Reusing an existing instance means repeated field-1 entries merge into one
                    // CommonReq rather than the last one replacing earlier ones.
                    if (this.common == null) {
                        this.common = new CommonReq();
                    }

                    input.readMessage(this.common);
                    break;
                // Tags 18, 26 and 34 are string fields 2, 3 and 4 with wire type 2, for example
                // 4*8+2 = 34.
                case 18:
                    this.orderId = input.readString();
                    break;
                case 26:
                    this.purchaseData = input.readString();
                    break;
                case 34:
                    this.purchaseSign = input.readString();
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
        if (this.common != null) {
            output.writeMessage(1, this.common);
        }

        if (!this.orderId.equals("")) {
            output.writeString(2, this.orderId);
        }

        if (!this.purchaseData.equals("")) {
            output.writeString(3, this.purchaseData);
        }

        if (!this.purchaseSign.equals("")) {
            output.writeString(4, this.purchaseSign);
        }

        super.writeTo(output);
    }
}
