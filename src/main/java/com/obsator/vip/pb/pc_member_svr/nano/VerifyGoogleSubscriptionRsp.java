/*
 * Holds the reply to a Google subscription verification: an int32 retcode, an errmsg string and an
 * orderId string, each with a JSON name for Gson. Sizing and writing share the same default
 * checks, so zero and empty values produce no bytes, and mergeFrom reads fields 1 to 3 back by
 * tag.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VerifyGoogleSubscriptionRsp extends MessageNano {
    private static volatile VerifyGoogleSubscriptionRsp[] _emptyArray;
    @SerializedName("retcode")
    public int retcode;
    @SerializedName("errmsg")
    public String errmsg;
    @SerializedName("order_id")
    public String orderId;

    /**
     * Defaults match what the encoder skips, so a newly built reply writes no fields; cachedSize
     * -1 marks the size as not yet computed.
     */
    public VerifyGoogleSubscriptionRsp() {
        this.retcode = 0;
        this.errmsg = "";
        this.orderId = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A negative retcode, being a sign-extended int32, encodes as a ten-byte varint.
        if (this.retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
        }

        if (!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }

        if (!this.orderId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.orderId);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        readLoop:
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                // Tag 8 is field 1 as a varint; tags 18 and 26 are fields 2 and 3 as strings
                // (2*8+2 and 3*8+2).
                case 0:
                    break readLoop;
                case 8:
                    this.retcode = input.readInt32();
                    break;
                case 18:
                    this.errmsg = input.readString();
                    break;
                case 26:
                    this.orderId = input.readString();
                    break;
                default:
                    // A false result from skipping, such as at an end-group tag, ends parsing and
                    // returns the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break readLoop;
                    }
            }
        }

        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.retcode != 0) {
            output.writeInt32(1, this.retcode);
        }

        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }

        if (!this.orderId.equals("")) {
            output.writeString(3, this.orderId);
        }

        super.writeTo(output);
    }
}
