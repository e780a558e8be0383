/*
 * Carries the reply to a refund callback, a numeric status code and a readable error message, as a
 * protobuf nano message that Gson maps to retcode and errmsg. The size, write and read methods
 * cover the same two fields with the same default tests, so a reply of code 0 and an empty message
 * encodes no field bytes.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.MessageNano;

/*
 * 退款回调响应
 */
public final class RefundNotifyRsp extends MessageNano {
    private static volatile RefundNotifyRsp[] _emptyArray;

    // 状态码
    @SerializedName("retcode")
    public int retcode;
    // 人类可读的错误信息
    @SerializedName("errmsg")
    public String errmsg;

    /**
     * Defaults equal the skip values used when sizing and writing, so a new instance writes none
     * of its own fields.
     */
    public RefundNotifyRsp() {
        retcode = 0;
        errmsg = "";
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A retcode of 300 costs 3 bytes, a tag byte and two varint bytes; any negative code costs
        // 11.
        if (this.retcode != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, this.errmsg);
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
                // Tag 8 is field 1 as a varint and tag 18 is field 2, length-delimited; unknown
                // tags are skipped without error.
                case 8: {
                    this.retcode = input.readInt32();
                    break;
                }
                case 18: {
                    this.errmsg = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // retcode goes before errmsg, matching field numbers and the size pass.
        if (this.retcode != 0) {
            output.writeInt32(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }
        super.writeTo(output);
    }
}
