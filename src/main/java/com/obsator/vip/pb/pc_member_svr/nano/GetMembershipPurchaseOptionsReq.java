/*
 * Request message for the nano protobuf runtime that fetches membership purchase options: an
 * optional CommonReq block as field 1 and a billing package name string as field 2.
 * computeSerializedSize and writeTo both skip a null common and an empty billingPackageName under
 * the same checks, and mergeFrom reads the fields back from tags 10 and 18.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMembershipPurchaseOptionsReq extends MessageNano {
    private static volatile GetMembershipPurchaseOptionsReq[] _emptyArray;

    /** common */
    @SerializedName("common")
    public CommonReq common;

    /** billing_package_name */
    @SerializedName("billing_package_name")
    public String billingPackageName;

    /**
     * billingPackageName starts as "" because the sizing and writing code call equals on it;
     * assigning null later breaks both.
     */
    public GetMembershipPurchaseOptionsReq() {
        common = null;
        billingPackageName = "";
        cachedSize = -1;
    }

    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(common != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, common);
        }
        if(!billingPackageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, billingPackageName);
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0: // '\0'
                    return this;

                // A second field-1 entry merges into the existing CommonReq instead of creating a
                // new one.
                case 10: // '\n'
                    if(common == null) {
                        common = new CommonReq();
                    }
                    input.readMessage(common);
                    break;

                case 18: // '\022'
                    billingPackageName = input.readString();
                    break;

                // Any other tag is skipped without being stored, so re-serializing this object
                // drops it.
                default:
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(common != null) {
            output.writeMessage(1, common);
        }
        if(!billingPackageName.equals("")) {
            output.writeString(2, billingPackageName);
        }
        super.writeTo(output);
    }

}
