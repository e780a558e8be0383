/*
 * Carries a refund request: a nested CommonReq block plus order id, operator and reason strings,
 * as a protobuf nano message with Gson key names. Unlike the strings, common defaults to null, and
 * null is the only state in which it is left off the wire. Size computation must run before
 * writeTo, because writing the nested message uses the size cached in common during that pass, as
 * the library's toByteArray does.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.MessageNano;

/*
 * 退款请求
 */
public final class RefundOrderReq extends MessageNano {
    private static volatile RefundOrderReq[] _emptyArray;

    // 通用信息
    @SerializedName("common")
    public CommonReq common;
    // 订单号
    @SerializedName("order_id")
    public String orderId;
    // 操作人
    @SerializedName("operator")
    public String operator;
    // 退款原因
    @SerializedName("reason")
    public String reason;

    /**
     * common stays null until it is set or read from input; the strings start empty because the
     * size and write methods call equals on them.
     */
    public RefundOrderReq() {
        common = null;
        orderId = "";
        operator = "";
        reason = "";
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A non-null common is counted as tag, varint length and its own serialized size, so even
        // one with nothing to write adds at least 2 bytes.
        if (this.common != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, this.common);
        }
        if (!this.orderId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, this.orderId);
        }
        if (!this.operator.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, this.operator);
        }
        if (!this.reason.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, this.reason);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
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
                // Tag 10 is field 1, length-delimited; the nested message is created the first
                // time it is seen, and later occurrences merge into that same instance instead of
                // replacing it, unlike the strings, where the last value wins.
                case 10: {
                    if (this.common == null) {
                        this.common = new CommonReq();
                    }
                    input.readMessage(this.common);
                    break;
                }
                case 18: {
                    this.orderId = input.readString();
                    break;
                }
                case 26: {
                    this.operator = input.readString();
                    break;
                }
                case 34: {
                    this.reason = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.common != null) {
            // writeMessage writes common's cached size as the length prefix, so this depends on
            // computeSerializedSize having run first.
            output.writeMessage(1, this.common);
        }
        if (!this.orderId.equals("")) {
            output.writeString(2, this.orderId);
        }
        if (!this.operator.equals("")) {
            output.writeString(3, this.operator);
        }
        if (!this.reason.equals("")) {
            output.writeString(4, this.reason);
        }
        super.writeTo(output);
    }
}
