/*
 * Holds the reply to a profile request: a status code, an error message and user_profile_data
 * returned as one string, as fields 1 to 3. Defaults are skipped on output, and mergeFrom only
 * assigns the fields it reads, so parsing into a fresh object leaves absent fields at 0 or empty.
 */
package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMiniGameUserProfileRsp extends MessageNano {
    private static volatile GetMiniGameUserProfileRsp[] _emptyArray;

    @SerializedName("retcode")
    public int retcode = 0;

    @SerializedName("errmsg")
    public String errmsg = "";

    @SerializedName("user_profile_data")
    public String userProfileData = "";

    public GetMiniGameUserProfileRsp() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int retcode = this.retcode;
        if (retcode != 0) {
            // Field 1 uses the int32 encoding; a retcode of 1 takes 2 bytes, tag 8 and then the
            // value 1.
            size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }
        if (!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }
        // Example: profile data of 10 ASCII characters adds 12 bytes, the tag 26, the length 10
        // and the ten data bytes.
        return !this.userProfileData.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.userProfileData) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tags are tested in the order 0, 8, 18, 26; each match reads one value and the
                // loop moves on to the next tag.
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            this.userProfileData = codedInputByteBufferNano.readString();
                        }
                    } else {
                        this.errmsg = codedInputByteBufferNano.readString();
                    }
                } else {
                    // A later occurrence of field 1 replaces an earlier one, as protobuf does for
                    // scalar fields.
                    this.retcode = codedInputByteBufferNano.readInt32();
                }
            } else {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int retcode = this.retcode;
        if (retcode != 0) {
            codedOutputByteBufferNano.writeInt32(1, retcode);
        }
        if (!this.errmsg.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.errmsg);
        }
        if (!this.userProfileData.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.userProfileData);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
