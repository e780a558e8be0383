/*
 * Holds the reply to a unique-id request: a status code, an error message and the game_unique_id
 * string, as fields 1 to 3. Sizing and writing test each field against the same default, so the
 * counted bytes equal the written bytes; mergeFrom sets the matching field for each known tag and
 * returns at the end of the input.
 */
package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMiniGameUniqueIdRsp extends MessageNano {
    private static volatile GetMiniGameUniqueIdRsp[] _emptyArray;

    @SerializedName("retcode")
    public int retcode = 0;

    @SerializedName("errmsg")
    public String errmsg = "";

    @SerializedName("game_unique_id")
    public String gameUniqueId = "";

    public GetMiniGameUniqueIdRsp() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int retcode = this.retcode;
        // A zero retcode is neither counted nor written, so a reader sees 0 both for an explicit
        // zero and for a missing field.
        if (retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }
        if (!this.errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
        }
        // For instance, an id of 200 ASCII characters adds 1 tag byte, 2 length bytes (200 needs
        // two varint bytes) and 200 data bytes, 203 in all.
        return !this.gameUniqueId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.gameUniqueId) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (readTag != 18) {
                        // Tag 26 is field 3 with wire type 2.
                        if (readTag != 26) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            this.gameUniqueId = codedInputByteBufferNano.readString();
                        }
                    } else {
                        this.errmsg = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.retcode = codedInputByteBufferNano.readInt32();
                }
            } else {
                // readTag returns 0 when no bytes remain, which ends the message.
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
        if (!this.gameUniqueId.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.gameUniqueId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
