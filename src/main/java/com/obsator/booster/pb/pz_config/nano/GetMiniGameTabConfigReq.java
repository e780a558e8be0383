/*
 * Holds a request carrying one optional nested CommonReq and converts it to and from the protobuf
 * wire format. The size from computeSerializedSize must match what writeTo emits, because output
 * buffers are sized from it, and mergeFrom reads tags until the input ends.
 */
package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMiniGameTabConfigReq extends MessageNano {
    private static volatile GetMiniGameTabConfigReq[] _emptyArray;

    @SerializedName("commonReq")
    public CommonReq commonReq = null;

    public GetMiniGameTabConfigReq() {
        // -1 marks the size as not yet computed, so it is worked out on first demand and then
        // cached.
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        CommonReq commonReq = this.commonReq;
        // A non-null but empty CommonReq still costs two bytes, one for the tag and one for a zero
        // length, so its presence survives a round trip.
        return commonReq != null ? size + CodedOutputByteBufferNano.computeMessageSize(1, commonReq) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2, as 1 << 3 | 2; an existing CommonReq is merged
            // into rather than replaced.
            if (readTag == 10) {
                if (this.commonReq == null) {
                    this.commonReq = new CommonReq();
                }
                codedInputByteBufferNano.readMessage(this.commonReq);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        CommonReq commonReq = this.commonReq;
        if (commonReq != null) {
            codedOutputByteBufferNano.writeMessage(1, commonReq);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
