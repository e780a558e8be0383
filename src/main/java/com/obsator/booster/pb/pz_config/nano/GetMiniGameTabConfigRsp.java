/*
 * Holds a reply with a status code, an error message and a flag to hide the tab, encoded as fields
 * 1, 2 and 3. Each field equal to its default (0, empty string, false) is left out on both the
 * sizing and the writing path, so a decoded default cannot be told apart from a field the sender
 * never set. Gson uses the annotated names when the object is mapped to JSON.
 */
package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMiniGameTabConfigRsp extends MessageNano {
    private static volatile GetMiniGameTabConfigRsp[] _emptyArray;

    @SerializedName("retcode")
    public int retcode = 0;

    @SerializedName("errmsg")
    public String errmsg = "";

    @SerializedName("hide_tab")
    public boolean hideTab = false;

    public GetMiniGameTabConfigRsp() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int retcode = this.retcode;
        if (retcode != 0) {
            // computeInt32Size counts the tag byte plus the varint; for example retcode 5 takes 2
            // bytes, while a negative value is sign-extended to 10 varint bytes, 11 in total.
            size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }
        if (!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }
        boolean hideTab = this.hideTab;
        return hideTab ? size + CodedOutputByteBufferNano.computeBoolSize(3, hideTab) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tags 8, 18 and 24 are fields 1, 2 and 3 with wire types 0, 2 and 0; a later
                // occurrence of a field overwrites an earlier one.
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            // Unrecognized tags are skipped and their data dropped; parsing stops
                            // early only when parseUnknownField reports a group-end tag.
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            this.hideTab = codedInputByteBufferNano.readBool();
                        }
                    } else {
                        this.errmsg = codedInputByteBufferNano.readString();
                    }
                } else {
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
        boolean hideTab = this.hideTab;
        if (hideTab) {
            codedOutputByteBufferNano.writeBool(3, hideTab);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
