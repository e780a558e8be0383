/*
 * Carries a reply with a return code, an error message and an optional embedded UserInfo as a
 * protocol buffer nano message. The three methods handle fields 1 to 3 in the same order; retcode
 * and errmsg are left out at their defaults, while user is written only when not null, so a
 * response with no user carries no field 3.
 */
package nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ValidUserRsp extends MessageNano {
    private static volatile ValidUserRsp[] _emptyArray;
    @SerializedName("retcode")
    public int retcode = 0;
    @SerializedName("errmsg")
    public String errmsg = "";
    @SerializedName("user")
    public UserInfo user = null;

    public ValidUserRsp() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int retcode = this.retcode;
        if (retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }
        if (!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }
        UserInfo userInfo = this.user;
        // computeMessageSize counts the tag, the length prefix and the nested message's own size,
        // which comes from UserInfo.computeSerializedSize.
        return userInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(3, userInfo) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.retcode = input.readInt32();
                } else if (tag == 18) {
                    this.errmsg = input.readString();
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing user is reused, so a second field 3 in the stream merges into
                    // the first instead of replacing it.
                    if (this.user == null) {
                        this.user = new UserInfo();
                    }
                    input.readMessage(this.user);
                }
            } else {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int retcode = this.retcode;
        if (retcode != 0) {
            output.writeInt32(1, retcode);
        }
        if (!this.errmsg.equals("")) {
            output.writeString(2, this.errmsg);
        }
        UserInfo userInfo = this.user;
        if (userInfo != null) {
            output.writeMessage(3, userInfo);
        }
        super.writeTo(output);
    }
}
