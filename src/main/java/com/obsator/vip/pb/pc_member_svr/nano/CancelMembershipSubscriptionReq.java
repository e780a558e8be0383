package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Cancels a membership subscription: common (field 1), the subscription id and an idempotency key
 * (a fresh key per call). Field numbers 2 and 3 follow this order; the tree does not give them.
 */
public final class CancelMembershipSubscriptionReq extends MessageNano {
    @SerializedName("common")
    public CommonReq common;

    @SerializedName("subscription_id")
    public String subscriptionId;

    @SerializedName("idempotency_key")
    public String idempotencyKey;

    public CancelMembershipSubscriptionReq() {
        this.common = null;
        this.subscriptionId = "";
        this.idempotencyKey = "";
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
        if (present(this.subscriptionId)) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subscriptionId);
        }
        if (present(this.idempotencyKey)) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.idempotencyKey);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.common != null) {
            output.writeMessage(1, this.common);
        }
        if (present(this.subscriptionId)) {
            output.writeString(2, this.subscriptionId);
        }
        if (present(this.idempotencyKey)) {
            output.writeString(3, this.idempotencyKey);
        }
        super.writeTo(output);
    }

    @Override
    public CancelMembershipSubscriptionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.subscriptionId = input.readString();
                    break;
                case 26:
                    this.idempotencyKey = input.readString();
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
