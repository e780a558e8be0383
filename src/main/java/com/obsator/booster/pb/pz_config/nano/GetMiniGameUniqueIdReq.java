/*
 * Holds a request for a game's unique id: an optional CommonReq as field 1 and a game_id string as
 * field 2. writeTo emits the fields in ascending number order, matching the sizes added up by
 * computeSerializedSize, while mergeFrom accepts them in any order.
 */
package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMiniGameUniqueIdReq extends MessageNano {
    private static volatile GetMiniGameUniqueIdReq[] _emptyArray;

    @SerializedName("commonReq")
    public CommonReq commonReq = null;

    @SerializedName("game_id")
    public String gameId = "";

    public GetMiniGameUniqueIdReq() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        CommonReq commonReq = this.commonReq;
        if (commonReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, commonReq);
        }
        // Example: gameId "abc" adds 5 bytes, one tag byte, one length byte and three UTF-8 bytes;
        // an empty gameId adds nothing.
        return !this.gameId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.gameId) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Tag 10 is field 1 as a length-delimited message and tag 18 is field 2 as a
                // length-delimited string; any other tag goes to parseUnknownField.
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.gameId = codedInputByteBufferNano.readString();
                    }
                } else {
                    // The nested message is created lazily and then reused, so a repeated field 1
                    // merges its contents into the same CommonReq.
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
        if (!this.gameId.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.gameId);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
