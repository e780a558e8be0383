/*
 * Reply to a tool-info update, made of an integer result code and a detail message. Both go out as
 * protobuf fields 1 and 2, or as JSON under "code" and "msg". A code of 0 and an empty message are
 * left out of the wire form, so a reply with neither field set decodes to code 0 and "".
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UpdateToolInfoRsp extends MessageNano {

    private static volatile UpdateToolInfoRsp[] _emptyArray;

    /**
     * 错误码
     */
    @SerializedName("code")
    public int code;

    /**
     * 详细信息
     */
    @SerializedName("msg")
    public String msg;

    public UpdateToolInfoRsp() {
        code = 0;
        msg = "";
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A code of 0 costs nothing. Code 1001 takes 1 tag byte plus a 2-byte varint, 3 bytes in
        // all.
        if (this.code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 is field 1 as a varint. 18 is field 2 as a length-delimited string.
                case 8: {
                    this.code = input.readInt32();
                    break;
                }
                case 18: {
                    this.msg = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The order and checks mirror computeSerializedSize, and the base class writes last.
        if (this.code != 0) {
            output.writeInt32(1, this.code);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        super.writeTo(output);
    }
}
