package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The auto-renewing subscription of a member (GetMembershipInfoRsp field 11), fields 1-11 in the
 * order MembershipFetchHandler reads them.
 */
public final class AutoRenewInfo extends MessageNano {
    @SerializedName("subscription_id")
    public String subscriptionId;

    @SerializedName("product_name")
    public String productName;

    @SerializedName("duration_type")
    public int durationType;

    @SerializedName("duration_value")
    public int durationValue;

    @SerializedName("renew_amount")
    public String renewAmount;

    @SerializedName("currency_code")
    public String currencyCode;

    @SerializedName("currency_symbol")
    public String currencySymbol;

    @SerializedName("next_bill_time")
    public long nextBillTime;

    @SerializedName("channel_name")
    public String channelName;

    @SerializedName("canceled")
    public boolean canceled;

    @SerializedName("cancel_time")
    public long cancelTime;

    public AutoRenewInfo() {
        subscriptionId = "";
        productName = "";
        durationType = 0;
        durationValue = 0;
        renewAmount = "";
        currencyCode = "";
        currencySymbol = "";
        nextBillTime = 0L;
        channelName = "";
        canceled = false;
        cancelTime = 0L;
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!subscriptionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, subscriptionId);
        }
        if (!productName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, productName);
        }
        if (durationType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, durationType);
        }
        if (durationValue != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, durationValue);
        }
        if (!renewAmount.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, renewAmount);
        }
        if (!currencyCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, currencyCode);
        }
        if (!currencySymbol.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, currencySymbol);
        }
        if (nextBillTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, nextBillTime);
        }
        if (!channelName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, channelName);
        }
        if (canceled) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, canceled);
        }
        if (cancelTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, cancelTime);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!subscriptionId.equals("")) {
            output.writeString(1, subscriptionId);
        }
        if (!productName.equals("")) {
            output.writeString(2, productName);
        }
        if (durationType != 0) {
            output.writeInt32(3, durationType);
        }
        if (durationValue != 0) {
            output.writeInt32(4, durationValue);
        }
        if (!renewAmount.equals("")) {
            output.writeString(5, renewAmount);
        }
        if (!currencyCode.equals("")) {
            output.writeString(6, currencyCode);
        }
        if (!currencySymbol.equals("")) {
            output.writeString(7, currencySymbol);
        }
        if (nextBillTime != 0L) {
            output.writeInt64(8, nextBillTime);
        }
        if (!channelName.equals("")) {
            output.writeString(9, channelName);
        }
        if (canceled) {
            output.writeBool(10, canceled);
        }
        if (cancelTime != 0L) {
            output.writeInt64(11, cancelTime);
        }
        super.writeTo(output);
    }

    @Override
    public AutoRenewInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    subscriptionId = input.readString();
                    break;
                case 18:
                    productName = input.readString();
                    break;
                case 24:
                    durationType = input.readInt32();
                    break;
                case 32:
                    durationValue = input.readInt32();
                    break;
                case 42:
                    renewAmount = input.readString();
                    break;
                case 50:
                    currencyCode = input.readString();
                    break;
                case 58:
                    currencySymbol = input.readString();
                    break;
                case 64:
                    nextBillTime = input.readInt64();
                    break;
                case 74:
                    channelName = input.readString();
                    break;
                case 80:
                    canceled = input.readBool();
                    break;
                case 88:
                    cancelTime = input.readInt64();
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
