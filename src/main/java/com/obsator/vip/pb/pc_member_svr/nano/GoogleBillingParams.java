package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The Google Play purchase of a settlement option or an order (field 11 of SettlementOption): base plan, offer and package, fields 1-3 in the order the recharge page reads them.
 */
public final class GoogleBillingParams extends MessageNano {
    @SerializedName("base_plan_id")
    public String basePlanId;

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("package_name")
    public String packageName;

    public GoogleBillingParams() {
        basePlanId = "";
        offerId = "";
        packageName = "";
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!basePlanId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, basePlanId);
        }
        if (!offerId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, offerId);
        }
        if (!packageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, packageName);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!basePlanId.equals("")) {
            output.writeString(1, basePlanId);
        }
        if (!offerId.equals("")) {
            output.writeString(2, offerId);
        }
        if (!packageName.equals("")) {
            output.writeString(3, packageName);
        }
        super.writeTo(output);
    }

    @Override
    public GoogleBillingParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    basePlanId = input.readString();
                    break;
                case 18:
                    offerId = input.readString();
                    break;
                case 26:
                    packageName = input.readString();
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
