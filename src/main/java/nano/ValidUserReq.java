/*
 * Carries a request with a user id, a token, a client type and a bind-email flag as a four-field
 * protocol buffer nano message, also given JSON keys for Gson. computeSerializedSize and writeTo
 * visit fields 1 to 4 in the same order and skip zero and empty values, so a request left at its
 * defaults adds no field bytes.
 */
package nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ValidUserReq extends MessageNano {
    private static volatile ValidUserReq[] _emptyArray;
    @SerializedName("user_id")
    public long userId = 0;
    @SerializedName("token")
    public String token = "";
    @SerializedName("client_type")
    public int clientType = 0;
    /**
     * isBindEmail is a plain int32 with no range check on parse, so any value set is kept and
     * written.
     */
    @SerializedName("is_bind_email")
    public int isBindEmail = 0;

    public ValidUserReq() {
        // The size starts as unknown (-1) so it is computed the first time it is needed.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long userId = this.userId;
        if (userId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, userId);
        }
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.token);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, clientType);
        }
        int isBindEmail = this.isBindEmail;
        // A non-zero isBindEmail adds its tag byte and varint; a value of 1 adds 2 bytes.
        return isBindEmail != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(4, isBindEmail) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input has ended and returns; tag 24 is field 3 as a varint and tag
            // 32 is field 4.
            if (tag != 0) {
                if (tag == 8) {
                    this.userId = input.readUInt64();
                } else if (tag == 18) {
                    this.token = input.readString();
                } else if (tag == 24) {
                    int value = input.readInt32();
                    // clientType keeps only 0 to 3, matching UserInfo; other values are consumed
                    // and ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.clientType = value;
                            break;
                    }
                } else if (tag != 32) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.isBindEmail = input.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long userId = this.userId;
        if (userId != 0) {
            output.writeUInt64(1, userId);
        }
        if (!this.token.equals("")) {
            output.writeString(2, this.token);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            output.writeInt32(3, clientType);
        }
        int isBindEmail = this.isBindEmail;
        if (isBindEmail != 0) {
            output.writeInt32(4, isBindEmail);
        }
        super.writeTo(output);
    }
}
