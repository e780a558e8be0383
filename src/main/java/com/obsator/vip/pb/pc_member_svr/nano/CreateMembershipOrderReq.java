package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Creates a membership order for a settlement quote: common (field 1), quote id, idempotency key and
 * the return link the payment page goes back to. Field numbers 2 to 4 follow this order; the tree does not give them.
 */
public final class CreateMembershipOrderReq extends MessageNano {
    @SerializedName("common")
    public CommonReq common;

    @SerializedName("quote_id")
    public String quoteId;

    @SerializedName("idempotency_key")
    public String idempotencyKey;

    @SerializedName("return_url")
    public String returnUrl;

    public CreateMembershipOrderReq() {
        this.common = null;
        this.quoteId = "";
        this.idempotencyKey = "";
        this.returnUrl = "";
        this.cachedSize = -1;
    }

    /** A null string field is left off the wire like an empty one. */
    private static boolean present(String value) {
        return value != null && !value.isEmpty();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.common != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.common);
        }
        if (present(this.quoteId)) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.quoteId);
        }
        if (present(this.idempotencyKey)) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.idempotencyKey);
        }
        if (present(this.returnUrl)) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.returnUrl);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.common != null) {
            output.writeMessage(1, this.common);
        }
        if (present(this.quoteId)) {
            output.writeString(2, this.quoteId);
        }
        if (present(this.idempotencyKey)) {
            output.writeString(3, this.idempotencyKey);
        }
        if (present(this.returnUrl)) {
            output.writeString(4, this.returnUrl);
        }
        super.writeTo(output);
    }

    @Override
    public CreateMembershipOrderReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.common == null) {
                        this.common = new CommonReq();
                    }
                    input.readMessage(this.common);
                    break;
                case 18:
                    this.quoteId = input.readString();
                    break;
                case 26:
                    this.idempotencyKey = input.readString();
                    break;
                case 34:
                    this.returnUrl = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
