package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Common head of each pc_member_svr request (field 1 of every request message): the user id and
 * login token, the device's alsara id, the client type (PcMemberSvrPB CLIENT_TYPE_*) and the
 * language tag. The field numbers 1 to 5 are not given by the tree: they follow this order.
 * Empty or 0 fields are left off the wire.
 */
public final class CommonReq extends MessageNano {
    @SerializedName("user_id")
    public long userId;

    @SerializedName("token")
    public String token;

    @SerializedName("alsara")
    public String alsara;

    @SerializedName("client_type")
    public int clientType;

    @SerializedName("language")
    public String language;

    public CommonReq() {
        this.userId = 0L;
        this.token = "";
        this.alsara = "";
        this.clientType = 0;
        this.language = "";
        this.cachedSize = -1;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId);
        }
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.token);
        }
        if (!this.alsara.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.alsara);
        }
        if (this.clientType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.clientType);
        }
        if (!this.language.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.language);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userId != 0L) {
            output.writeInt64(1, this.userId);
        }
        if (!this.token.equals("")) {
            output.writeString(2, this.token);
        }
        if (!this.alsara.equals("")) {
            output.writeString(3, this.alsara);
        }
        if (this.clientType != 0) {
            output.writeInt32(4, this.clientType);
        }
        if (!this.language.equals("")) {
            output.writeString(5, this.language);
        }
        super.writeTo(output);
    }

    @Override
    public CommonReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.userId = input.readInt64();
                    break;
                case 18:
                    this.token = input.readString();
                    break;
                case 26:
                    this.alsara = input.readString();
                    break;
                case 32:
                    this.clientType = input.readInt32();
                    break;
                case 42:
                    this.language = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
