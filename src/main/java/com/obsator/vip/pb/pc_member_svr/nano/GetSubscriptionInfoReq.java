package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Asks for the user's subscription: common (field 1), the Play purchase token and the billing
 * package name. Field numbers 2 and 3 follow this order; the tree does not give them.
 */
public final class GetSubscriptionInfoReq extends MessageNano {
    @SerializedName("common")
    public CommonReq common;

    @SerializedName("purchase_token")
    public String purchaseToken;

    @SerializedName("package_name")
    public String packageName;

    public GetSubscriptionInfoReq() {
        this.common = null;
        this.purchaseToken = "";
        this.packageName = "";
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
        if (present(this.purchaseToken)) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.purchaseToken);
        }
        if (present(this.packageName)) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.packageName);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.common != null) {
            output.writeMessage(1, this.common);
        }
        if (present(this.purchaseToken)) {
            output.writeString(2, this.purchaseToken);
        }
        if (present(this.packageName)) {
            output.writeString(3, this.packageName);
        }
        super.writeTo(output);
    }

    @Override
    public GetSubscriptionInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.purchaseToken = input.readString();
                    break;
                case 26:
                    this.packageName = input.readString();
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
