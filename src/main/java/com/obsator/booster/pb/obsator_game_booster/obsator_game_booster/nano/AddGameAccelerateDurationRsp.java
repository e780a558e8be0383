/*
 * Reply to a claim for more acceleration time. It carries a return code, an error message and the
 * number of seconds added, as protobuf fields 1 to 3 or JSON keys "retcode", "errmsg" and
 * "add_second". Zero numbers and an empty message are left out, so they read back as defaults. A
 * reply with nothing set decodes to 0, "" and 0.
 */
package com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AddGameAccelerateDurationRsp extends MessageNano {

    private static volatile AddGameAccelerateDurationRsp[] _emptyArray;

    /**
     * 错误码
     */
    @SerializedName("retcode")
    public int retcode;

    /**
     * 错误信息
     */
    @SerializedName("errmsg")
    public String errmsg;

    /**
     * 增加的加速时长
     */
    @SerializedName("add_second")
    public int addSecond;

    public AddGameAccelerateDurationRsp() {
        retcode = 0;
        errmsg = "";
        addSecond = 0;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }
        // An addSecond of 3600 is a 2-byte varint, so the field takes 3 bytes with its tag. A
        // value of 0 adds nothing.
        if (this.addSecond != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.addSecond);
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
                case 8: {
                    this.retcode = input.readInt32();
                    break;
                }
                case 18: {
                    this.errmsg = input.readString();
                    break;
                }
                // 24 = (3 << 3) | 0, a varint for field 3.
                case 24: {
                    this.addSecond = input.readInt32();
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields 1, 2 and 3 in the same order and under the same conditions used for
        // sizing.
        if (this.retcode != 0) {
            output.writeInt32(1, this.retcode);
        }
        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }
        if (this.addSecond != 0) {
            output.writeInt32(3, this.addSecond);
        }
        super.writeTo(output);
    }
}
