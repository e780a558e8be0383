/*
 * Holds a user record as a protocol buffer nano message with fifteen fields, each also given a
 * JSON key for Gson through @SerializedName. computeSerializedSize and writeTo walk fields 1 to 15
 * in the same order and skip every field still at its default (0 or the empty string), so both
 * must be changed together to keep the predicted size equal to the bytes written. mergeFrom reads
 * tags until the input ends, overwriting fields as they arrive and leaving absent ones untouched.
 */
package nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UserInfo extends MessageNano {
    private static volatile UserInfo[] _emptyArray;
    /**
     * Gson uses these snake_case names as JSON keys, so renaming a Java field does not change the
     * JSON form, while the wire form depends only on the field numbers used in the methods below.
     */
    @SerializedName("user_id")
    public long userId = 0;
    @SerializedName("name")
    public String name = "";
    @SerializedName("logo")
    public String logo = "";
    @SerializedName("email")
    public String email = "";
    @SerializedName("phone")
    public String phone = "";
    /**
     * On parse only values 0 to 9 are stored; writeTo sends whatever value is set.
     */
    @SerializedName("account_type")
    public int accountType = 0;
    /**
     * On parse only values 0 to 3 are stored, the same rule as in ValidUserReq.
     */
    @SerializedName("client_type")
    public int clientType = 0;
    @SerializedName("expire_time")
    public long expireTime = 0;
    @SerializedName("cred_str")
    public String credStr = "";
    @SerializedName("token")
    public String token = "";
    @SerializedName("lang")
    public String lang = "";
    @SerializedName("register_time")
    public long registerTime = 0;
    @SerializedName("logo_audit_show_status")
    public int logoAuditShowStatus = 0;
    @SerializedName("bind_email")
    public String bindEmail = "";
    @SerializedName("alsara")
    public String alsara = "";

    /**
     * A cachedSize of -1 marks the serialized size as not yet computed, so the base class calls
     * computeSerializedSize before it needs the size.
     */
    public UserInfo() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // Starts from the base class size, then adds each non-default field's tag plus payload;
        // for a string, a name of "ab" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
        int size = super.computeSerializedSize();
        long userId = this.userId;
        // Zero is the default and is left off the wire, so a userId of 0 costs nothing and reads
        // back as 0.
        if (userId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, userId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.logo.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.logo);
        }
        if (!this.email.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.email);
        }
        if (!this.phone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.phone);
        }
        int accountType = this.accountType;
        if (accountType != 0) {
            // A negative int32 is sign-extended to a 10-byte varint, so an accountType of -1 adds
            // 11 bytes, while 3 adds 2.
            size += CodedOutputByteBufferNano.computeInt32Size(6, accountType);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, clientType);
        }
        long expireTime = this.expireTime;
        if (expireTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, expireTime);
        }
        if (!this.credStr.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.credStr);
        }
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.token);
        }
        if (!this.lang.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.lang);
        }
        long registerTime = this.registerTime;
        if (registerTime != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, registerTime);
        }
        int logoAuditShowStatus = this.logoAuditShowStatus;
        if (logoAuditShowStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, logoAuditShowStatus);
        }
        if (!this.bindEmail.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.bindEmail);
        }
        // The last field is folded into the return: a non-empty alsara adds its tag, length and
        // bytes, otherwise size is returned unchanged.
        return !this.alsara.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(15, this.alsara) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type, so 8 is
            // field 1 as a varint and 18 is field 2 as length-delimited; readTag gives 0 once the
            // input is used up.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A repeated field number overwrites the earlier value, so the last occurrence in
                // the stream wins.
                case 8:
                    this.userId = input.readUInt64();
                    break;
                case 18:
                    this.name = input.readString();
                    break;
                case 26:
                    this.logo = input.readString();
                    break;
                case 34:
                    this.email = input.readString();
                    break;
                case 42:
                    this.phone = input.readString();
                    break;
                case 48:
                    // Values outside 0 to 9 are read and dropped, leaving accountType at what it
                    // held before, 0 on a fresh object; for example, 12 on the wire leaves it
                    // unchanged.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                            this.accountType = value;
                            break;
                        default:
                            break;
                    }
                    break;
                case 56:
                    // Same filtering as accountType but for 0 to 3; with no default branch, a 5
                    // falls through and clientType keeps its old value.
                    int value2 = input.readInt32();
                    switch (value2) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.clientType = value2;
                            break;
                    }
                    break;
                case 64:
                    this.expireTime = input.readInt64();
                    break;
                case 74:
                    this.credStr = input.readString();
                    break;
                case 82:
                    this.token = input.readString();
                    break;
                case 90:
                    this.lang = input.readString();
                    break;
                case 96:
                    this.registerTime = input.readInt64();
                    break;
                case 104:
                    // Unlike the two fields above, logoAuditShowStatus has no range check, so any
                    // int32 is kept.
                    this.logoAuditShowStatus = input.readInt32();
                    break;
                case 114:
                    this.bindEmail = input.readString();
                    break;
                case 122:
                    this.alsara = input.readString();
                    break;
                // Unknown fields are skipped so the message still parses when extra fields are
                // present; parseUnknownField returns false on an end-group tag, which ends this
                // message's parse.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in ascending number order with the same default checks as
        // computeSerializedSize, so the bytes written match the size it predicted.
        long userId = this.userId;
        if (userId != 0) {
            output.writeUInt64(1, userId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.logo.equals("")) {
            output.writeString(3, this.logo);
        }
        if (!this.email.equals("")) {
            output.writeString(4, this.email);
        }
        if (!this.phone.equals("")) {
            output.writeString(5, this.phone);
        }
        int accountType = this.accountType;
        if (accountType != 0) {
            output.writeInt32(6, accountType);
        }
        int clientType = this.clientType;
        if (clientType != 0) {
            output.writeInt32(7, clientType);
        }
        long expireTime = this.expireTime;
        if (expireTime != 0) {
            output.writeInt64(8, expireTime);
        }
        if (!this.credStr.equals("")) {
            output.writeString(9, this.credStr);
        }
        if (!this.token.equals("")) {
            output.writeString(10, this.token);
        }
        if (!this.lang.equals("")) {
            output.writeString(11, this.lang);
        }
        long registerTime = this.registerTime;
        if (registerTime != 0) {
            output.writeInt64(12, registerTime);
        }
        int logoAuditShowStatus = this.logoAuditShowStatus;
        if (logoAuditShowStatus != 0) {
            output.writeInt32(13, logoAuditShowStatus);
        }
        if (!this.bindEmail.equals("")) {
            output.writeString(14, this.bindEmail);
        }
        if (!this.alsara.equals("")) {
            output.writeString(15, this.alsara);
        }
        super.writeTo(output);
    }
}
