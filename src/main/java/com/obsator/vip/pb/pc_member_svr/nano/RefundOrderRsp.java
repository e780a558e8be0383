/*
 * Carries the result of a refund: status code, error message, the refund amount as a string, used
 * and total day counts and a refund status code. It serializes as a protobuf nano message and maps
 * to snake_case JSON keys through Gson. Each of the six fields is a scalar or a string and is left
 * off the wire while at its default, so a reply with zero counts and empty strings encodes only
 * the fields that differ. computeSerializedSize and writeTo must keep the same tests and order so
 * the written bytes fill the counted size.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.MessageNano;

/*
 * 退款响应
 */
public final class RefundOrderRsp extends MessageNano {
    private static volatile RefundOrderRsp[] _emptyArray;

    // 状态码
    @SerializedName("retcode")
    public int retcode;
    // 人类可读的错误信息
    @SerializedName("errmsg")
    public String errmsg;
    // 退款金额
    @SerializedName("refund_amount")
    public String refundAmount;
    // 已用天数
    @SerializedName("used_days")
    public int usedDays;
    // 总天数
    @SerializedName("total_days")
    public int totalDays;
    // 退款状态
    @SerializedName("refund_status")
    public int refundStatus;

    /**
     * Defaults equal the skip values in the size and write passes, so a fresh reply adds nothing
     * beyond what the base class writes.
     */
    public RefundOrderRsp() {
        retcode = 0;
        errmsg = "";
        refundAmount = "";
        usedDays = 0;
        totalDays = 0;
        refundStatus = 0;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.retcode != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, this.errmsg);
        }
        if (!this.refundAmount.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, this.refundAmount);
        }
        // usedDays and totalDays are int32 varints: 30 needs one byte after the tag and 365 needs
        // two, so a totalDays of 365 adds 3 bytes.
        if (this.usedDays != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(4, this.usedDays);
        }
        if (this.totalDays != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(5, this.totalDays);
        }
        if (this.refundStatus != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(6, this.refundStatus);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Tags 8, 32, 40 and 48 are varint fields 1, 4, 5 and 6 (n*8+0); 18 and 26 are
        // length-delimited fields 2 and 3 (n*8+2).
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped; a false return, which comes from an end-group tag,
                    // stops parsing with the fields read so far.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.retcode = input.readInt32();
                    break;
                }
                case 18: {
                    this.errmsg = input.readString();
                    break;
                }
                case 26: {
                    this.refundAmount = input.readString();
                    break;
                }
                case 32: {
                    this.usedDays = input.readInt32();
                    break;
                }
                case 40: {
                    this.totalDays = input.readInt32();
                    break;
                }
                case 48: {
                    this.refundStatus = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Fields go out in order 1 to 6, as in the size pass, so the buffer sized by
     * computeSerializedSize is filled exactly.
     */
    @Override
    public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.retcode != 0) {
            output.writeInt32(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }
        if (!this.refundAmount.equals("")) {
            output.writeString(3, this.refundAmount);
        }
        if (this.usedDays != 0) {
            output.writeInt32(4, this.usedDays);
        }
        if (this.totalDays != 0) {
            output.writeInt32(5, this.totalDays);
        }
        if (this.refundStatus != 0) {
            output.writeInt32(6, this.refundStatus);
        }
        super.writeTo(output);
    }
}
