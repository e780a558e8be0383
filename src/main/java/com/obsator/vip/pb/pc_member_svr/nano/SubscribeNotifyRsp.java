/*
 * Holds the reply to a subscription notification, an int32 retcode and an errmsg string, each with
 * a JSON name for Gson. A zero retcode and an empty errmsg are both left off the wire, so a
 * default object encodes to no field bytes.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SubscribeNotifyRsp extends MessageNano {
    private static volatile SubscribeNotifyRsp[] _emptyArray;
    @SerializedName("retcode")
    public int retcode;
    @SerializedName("errmsg")
    public String errmsg;

    public SubscribeNotifyRsp() {
        this.retcode = 0;
        this.errmsg = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // int32 values are sign-extended varints, so a negative retcode takes ten bytes after its
        // key, while 0 to 127 take one.
        if (this.retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
        }

        if (!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        readLoop:
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    break readLoop;
                // Tag 8 is field 1 as a varint (1*8+0); tag 18 is field 2 length-delimited
                // (2*8+2).
                case 8:
                    this.retcode = input.readInt32();
                    break;
                case 18:
                    this.errmsg = input.readString();
                    break;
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
        if (this.retcode != 0) {
            output.writeInt32(1, this.retcode);
        }

        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }

        super.writeTo(output);
    }
}
