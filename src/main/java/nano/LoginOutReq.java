package nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The logout request (LoginManager.sendLoginOut builds it for the signed-in user). Field numbers
 * follow the order in which the caller sets the fields; the tree names none (LoginManager does not
 * attach it to what it sends).
 */
public final class LoginOutReq extends MessageNano {
    @SerializedName("account_type")
    public String accountType = "";
    @SerializedName("client_type")
    public int clientType = 0;
    @SerializedName("alsara")
    public String alsara = "";
    @SerializedName("version_code")
    public int versionCode = 0;
    @SerializedName("token")
    public String token = "";
    @SerializedName("user_id")
    public long userId = 0;

    public LoginOutReq() {
        this.cachedSize = -1;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!accountType.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, accountType);
        if (clientType != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, clientType);
        if (!alsara.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, alsara);
        if (versionCode != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, versionCode);
        if (!token.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, token);
        if (userId != 0) size += CodedOutputByteBufferNano.computeUInt64Size(6, userId);
        return size;
    }

    @Override
    public LoginOutReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    accountType = input.readString();
                    break;
                case 16:
                    clientType = input.readInt32();
                    break;
                case 26:
                    alsara = input.readString();
                    break;
                case 32:
                    versionCode = input.readInt32();
                    break;
                case 42:
                    token = input.readString();
                    break;
                case 48:
                    userId = input.readUInt64();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!accountType.equals("")) output.writeString(1, accountType);
        if (clientType != 0) output.writeInt32(2, clientType);
        if (!alsara.equals("")) output.writeString(3, alsara);
        if (versionCode != 0) output.writeInt32(4, versionCode);
        if (!token.equals("")) output.writeString(5, token);
        if (userId != 0) output.writeUInt64(6, userId);
        super.writeTo(output);
    }
}
