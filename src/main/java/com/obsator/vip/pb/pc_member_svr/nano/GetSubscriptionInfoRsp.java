package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Answer to GetSubscriptionInfoReq: retcode (field 1) and errmsg (field 2) as in the other answers,
 * then whether the user has a subscription and the subscription itself. Fields 3 and 4 follow this
 * order; the tree does not give them.
 */
public final class GetSubscriptionInfoRsp extends MessageNano {
    @SerializedName("retcode")
    public int retcode;

    @SerializedName("errmsg")
    public String errmsg;

    @SerializedName("has_subscription")
    public boolean hasSubscription;

    @SerializedName("subscription")
    public SubscriptionInfo subscription;

    public GetSubscriptionInfoRsp() {
        this.retcode = 0;
        this.errmsg = "";
        this.hasSubscription = false;
        this.subscription = null;
        this.cachedSize = -1;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }
        if (this.hasSubscription) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.hasSubscription);
        }
        if (this.subscription != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.subscription);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.retcode != 0) {
            output.writeInt32(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }
        if (this.hasSubscription) {
            output.writeBool(3, this.hasSubscription);
        }
        if (this.subscription != null) {
            output.writeMessage(4, this.subscription);
        }
        super.writeTo(output);
    }

    @Override
    public GetSubscriptionInfoRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.retcode = input.readInt32();
                    break;
                case 18:
                    this.errmsg = input.readString();
                    break;
                case 24:
                    this.hasSubscription = input.readBool();
                    break;
                case 34:
                    if (this.subscription == null) {
                        this.subscription = new SubscriptionInfo();
                    }
                    input.readMessage(this.subscription);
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
