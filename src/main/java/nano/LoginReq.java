package nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The sign-in request (obsator_login, LoginManager.login): the login type code and the third-party
 * credential (its account id, token or authorization code, and one extra value). Field numbers
 * follow the order in which the caller sets the fields; the tree names none.
 */
public final class LoginReq extends MessageNano {
    @SerializedName("account_type")
    public String accountType = "";
    @SerializedName("client_type")
    public int clientType = 0;
    @SerializedName("id")
    public String id = "";
    @SerializedName("token")
    public String token = "";
    @SerializedName("extra")
    public String extra = "";

    public LoginReq() {
        this.cachedSize = -1;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!accountType.equals("")) size += CodedOutputByteBufferNano.computeStringSize(1, accountType);
        if (clientType != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, clientType);
        if (!id.equals("")) size += CodedOutputByteBufferNano.computeStringSize(3, id);
        if (!token.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, token);
        if (!extra.equals("")) size += CodedOutputByteBufferNano.computeStringSize(5, extra);
        return size;
    }

    @Override
    public LoginReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    id = input.readString();
                    break;
                case 34:
                    token = input.readString();
                    break;
                case 42:
                    extra = input.readString();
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
        if (!id.equals("")) output.writeString(3, id);
        if (!token.equals("")) output.writeString(4, token);
        if (!extra.equals("")) output.writeString(5, extra);
        super.writeTo(output);
    }
}
