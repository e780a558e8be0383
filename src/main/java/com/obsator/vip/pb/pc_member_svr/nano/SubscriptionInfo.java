/*
 * Describes one subscription as a protobuf nano message. It has string ids, an int64 product id,
 * an int32 status, an auto-renew flag, three int64 fields nextBillTime, expireTime and cancelTime,
 * and string product, order and plan references, each with a snake_case JSON name for Gson.
 * computeSerializedSize and writeTo walk fields 1 to 10 in order with matching default checks, and
 * mergeFrom reads the same numbers back. A field at its default (empty, zero or false) is not
 * encoded, so after parsing it cannot be told apart from one that was never sent.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SubscriptionInfo extends MessageNano {
    private static volatile SubscriptionInfo[] _emptyArray;
    @SerializedName("subscription_id")
    public String subscriptionId;
    @SerializedName("product_id")
    public long productId;
    @SerializedName("status")
    public int status;
    @SerializedName("auto_renew")
    public boolean autoRenew;
    @SerializedName("next_bill_time")
    public long nextBillTime;
    @SerializedName("expire_time")
    public long expireTime;
    @SerializedName("cancel_time")
    public long cancelTime;
    @SerializedName("pay_product_id")
    public String payProductId;
    @SerializedName("initial_order_id")
    public String initialOrderId;
    @SerializedName("plan_id")
    public String planId;

    /**
     * Defaults are the values the encoder skips; strings start empty so the equals("") tests never
     * meet null, and cachedSize -1 marks the size as not yet computed.
     */
    public SubscriptionInfo() {
        this.subscriptionId = "";
        this.productId = 0L;
        this.status = 0;
        this.autoRenew = false;
        this.nextBillTime = 0L;
        this.expireTime = 0L;
        this.cancelTime = 0L;
        this.payProductId = "";
        this.initialOrderId = "";
        this.planId = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.subscriptionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.subscriptionId);
        }

        if (this.productId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.productId);
        }

        if (this.status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.status);
        }

        // Only true is counted; false is the default and costs nothing. A true bool takes its
        // one-byte key plus a one-byte varint.
        if (this.autoRenew) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.autoRenew);
        }

        // int64 values are varints, so small positive values take few bytes while a negative one
        // always takes ten.
        if (this.nextBillTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.nextBillTime);
        }

        if (this.expireTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.expireTime);
        }

        if (this.cancelTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.cancelTime);
        }

        if (!this.payProductId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.payProductId);
        }

        if (!this.initialOrderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.initialOrderId);
        }

        if (!this.planId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.planId);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        readLoop:
        while(true) {
            int tag = input.readTag();
            // Tags follow (field << 3) | wire type: varint fields 2 to 7 give 16, 24, 32, 40, 48
            // and 56, and string fields 8 to 10 give 66, 74 and 82.
            switch(tag) {
                case 0:
                    break readLoop;
                case 10:
                    this.subscriptionId = input.readString();
                    break;
                case 16:
                    this.productId = input.readInt64();
                    break;
                case 24:
                    this.status = input.readInt32();
                    break;
                case 32:
                    // Any nonzero varint reads as true.
                    this.autoRenew = input.readBool();
                    break;
                case 40:
                    this.nextBillTime = input.readInt64();
                    break;
                case 48:
                    this.expireTime = input.readInt64();
                    break;
                case 56:
                    this.cancelTime = input.readInt64();
                    break;
                case 66:
                    this.payProductId = input.readString();
                    break;
                case 74:
                    this.initialOrderId = input.readString();
                    break;
                case 82:
                    this.planId = input.readString();
                    break;
                // Unknown tags are skipped, so data carrying extra fields still parses; a false
                // result, as at an end-group tag, ends parsing with what has been read.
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
        if (!this.subscriptionId.equals("")) {
            output.writeString(1, this.subscriptionId);
        }

        if (this.productId != 0L) {
            output.writeInt64(2, this.productId);
        }

        if (this.status != 0) {
            output.writeInt32(3, this.status);
        }

        if (this.autoRenew) {
            output.writeBool(4, this.autoRenew);
        }

        if (this.nextBillTime != 0L) {
            output.writeInt64(5, this.nextBillTime);
        }

        if (this.expireTime != 0L) {
            output.writeInt64(6, this.expireTime);
        }

        if (this.cancelTime != 0L) {
            output.writeInt64(7, this.cancelTime);
        }

        if (!this.payProductId.equals("")) {
            output.writeString(8, this.payProductId);
        }

        if (!this.initialOrderId.equals("")) {
            output.writeString(9, this.initialOrderId);
        }

        if (!this.planId.equals("")) {
            output.writeString(10, this.planId);
        }

        super.writeTo(output);
    }
}
