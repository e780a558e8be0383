/*
 * Request message for the nano protobuf runtime that asks for the status of one membership order:
 * an optional shared CommonReq block as field 1 and the order id string as field 2. Sizing and
 * writing skip a null common and an empty orderId, and mergeFrom fills the same fields back from
 * tags 10 and 18.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMembershipOrderStatusReq extends MessageNano {
    private static volatile GetMembershipOrderStatusReq[] _emptyArray;

    /** common */
    @SerializedName("common")
    public CommonReq common;

    /** order_id */
    @SerializedName("order_id")
    public String orderId;

    public GetMembershipOrderStatusReq() {
        common = null;
        orderId = "";
        cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(common != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, common);
        }
        // orderId must be non-null, or this equals call throws here and in writeTo.
        if(!orderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, orderId);
        }
        return size;
    }

    /**
     * Tag 10 is field 1, length-delimited. An existing common is merged into rather than replaced,
     * while a repeated order id simply overwrites the earlier one.
     */
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0: // '\0'
                    return this;

                case 10: // '\n'
                    if(common == null) {
                        common = new CommonReq();
                    }
                    input.readMessage(common);
                    break;

                case 18: // '\022'
                    orderId = input.readString();
                    break;

                default:
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Must write the same fields under the same conditions as computeSerializedSize, since the
     * buffer is sized from that method first.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(common != null) {
            output.writeMessage(1, common);
        }
        if(!orderId.equals("")) {
            output.writeString(2, orderId);
        }
        super.writeTo(output);
    }

}
