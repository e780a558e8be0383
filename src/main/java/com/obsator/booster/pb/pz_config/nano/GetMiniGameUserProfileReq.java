/*
 * Holds a profile request made of an optional CommonReq (field 1) and an encrypted_data string
 * (field 2), which is carried as text and not interpreted here. The three methods work as a set:
 * computeSerializedSize totals the bytes, writeTo emits the same fields in the same order, and
 * mergeFrom rebuilds the fields from tags.
 */
package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMiniGameUserProfileReq extends MessageNano {
    private static volatile GetMiniGameUserProfileReq[] _emptyArray;

    @SerializedName("commonReq")
    public CommonReq commonReq = null;

    @SerializedName("encrypted_data")
    public String encryptedData = "";

    public GetMiniGameUserProfileReq() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        CommonReq commonReq = this.commonReq;
        if (commonReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, commonReq);
        }
        // The string length is its UTF-8 byte count, so non-ASCII characters take more than one
        // byte each.
        return !this.encryptedData.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.encryptedData) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 10) {
                    // A field sent with an unexpected wire type, such as field 2 as a varint (tag
                    // 16), falls through to parseUnknownField and is skipped.
                    if (readTag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.encryptedData = codedInputByteBufferNano.readString();
                    }
                } else {
                    // An existing CommonReq instance is kept and merged into, so reusing this
                    // object for a second parse keeps fields that the new input omits.
                    if (this.commonReq == null) {
                        this.commonReq = new CommonReq();
                    }
                    codedInputByteBufferNano.readMessage(this.commonReq);
                }
            } else {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        CommonReq commonReq = this.commonReq;
        if (commonReq != null) {
            codedOutputByteBufferNano.writeMessage(1, commonReq);
        }
        if (!this.encryptedData.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.encryptedData);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
