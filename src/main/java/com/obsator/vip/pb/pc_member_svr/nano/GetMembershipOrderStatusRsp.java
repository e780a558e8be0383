/*
 * Reply message for the nano protobuf runtime that reports an order's outcome: result code and
 * message, numeric status and pay type, payment time, failure code and text, and payment amount
 * details held as strings. Fields are numbered 1 to 11 and are sized and written in that order,
 * each only when it differs from its default, so computeSerializedSize must match writeTo exactly.
 * mergeFrom maps each incoming tag back to one field and skips tags it does not know. Gson
 * annotations map the same fields to snake_case JSON keys.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMembershipOrderStatusRsp extends MessageNano {
    private static volatile GetMembershipOrderStatusRsp[] _emptyArray;

    /** retcode */
    @SerializedName("retcode")
    public int retcode;

    /** errmsg */
    @SerializedName("errmsg")
    public String errmsg;

    /** status */
    @SerializedName("status")
    public int status;

    /** pay_type */
    @SerializedName("pay_type")
    public int payType;

    /** pay_time */
    @SerializedName("pay_time")
    public long payTime;

    /** fail_code */
    @SerializedName("fail_code")
    public String failCode;

    /** fail_msg */
    @SerializedName("fail_msg")
    public String failMsg;

    /** amount */
    @SerializedName("amount")
    public String amount;

    /** currency_code */
    @SerializedName("currency_code")
    public String currencyCode;

    /** pay_method */
    @SerializedName("pay_method")
    public String payMethod;

    /**
     * Held as a string like amount, so the value travels exactly as formatted. Wire field 11, tag
     * 90.
     */
    @SerializedName("amount_usd")
    public String amountUsd;

    /**
     * Strings start as "" rather than null, which the equals checks in sizing and writing rely on.
     * A cachedSize of -1 forces the size to be recomputed on first use.
     */
    public GetMembershipOrderStatusRsp() {
        retcode = 0;
        errmsg = "";
        status = 0;
        payType = 0;
        payTime = 0L;
        failCode = "";
        failMsg = "";
        amount = "";
        currencyCode = "";
        payMethod = "";
        amountUsd = "";
        cachedSize = -1;
    }

    /**
     * Example: with only status = 2 and amount = "9.99" set, field 3 costs 2 bytes and field 8
     * costs 1 tag + 1 length + 4 UTF-8 bytes = 6, so the total is 8.
     */
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }
        if(!errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }
        if(status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, status);
        }
        if(payType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, payType);
        }
        if(payTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, payTime);
        }
        if(!failCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, failCode);
        }
        if(!failMsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, failMsg);
        }
        if(!amount.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, amount);
        }
        if(!currencyCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, currencyCode);
        }
        if(!payMethod.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, payMethod);
        }
        // An empty amountUsd is omitted, so a reader cannot tell an empty value from an absent
        // one.
        if (!amountUsd.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, amountUsd);
        }
        return size;
    }

    /**
     * Each case key is fieldNumber * 8 + wireType. Numeric fields use wire type 0 (8, 24, 32, 40),
     * and strings use wire type 2 (18, 50 through 90). A field seen twice keeps the last value.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    retcode = input.readInt32();
                    break;

                case 18: // '\022'
                    errmsg = input.readString();
                    break;

                case 24: // '\030'
                    status = input.readInt32();
                    break;

                case 32: // ' '
                    payType = input.readInt32();
                    break;

                case 40: // '('
                    payTime = input.readInt64();
                    break;

                case 50: // '2'
                    failCode = input.readString();
                    break;

                case 58: // ':'
                    failMsg = input.readString();
                    break;

                case 66: // 'B'
                    amount = input.readString();
                    break;

                case 74: // 'J'
                    currencyCode = input.readString();
                    break;

                case 82: // 'R'
                    payMethod = input.readString();
                    break;

                case 90: // 'Z'
                    amountUsd = input.readString();
                    break;

                // Unknown fields are skipped and discarded. An end-group tag makes
                // parseUnknownField return false, which stops the merge.
                default:
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Writes in ascending field-number order and appends the base class's output last.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(retcode != 0) {
            output.writeInt32(1, retcode);
        }
        if(!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }
        if(status != 0) {
            output.writeInt32(3, status);
        }
        if(payType != 0) {
            output.writeInt32(4, payType);
        }
        if(payTime != 0L) {
            output.writeInt64(5, payTime);
        }
        if(!failCode.equals("")) {
            output.writeString(6, failCode);
        }
        if(!failMsg.equals("")) {
            output.writeString(7, failMsg);
        }
        if(!amount.equals("")) {
            output.writeString(8, amount);
        }
        if(!currencyCode.equals("")) {
            output.writeString(9, currencyCode);
        }
        if(!payMethod.equals("")) {
            output.writeString(10, payMethod);
        }
        if (!amountUsd.equals("")) {
            output.writeString(11, amountUsd);
        }
        super.writeTo(output);
    }

}
