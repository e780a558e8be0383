package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMiniGamePlayInfoRsp extends MessageNano {
    private static volatile GetMiniGamePlayInfoRsp[] _emptyArray;

    @SerializedName("retcode")
    public int retcode;
    @SerializedName("errmsg")
    public String errmsg;
    @SerializedName("orientation")
    public int orientation;
    @SerializedName("user_signature")
    public String userSignature;
    @SerializedName("expires_at")
    public long expiresAt;
    @SerializedName("commercial_type")
    public int commercialType;

    /**
     * Fields start at the values that are omitted on the wire, so a fresh message encodes to zero
     * bytes.
     */
    public GetMiniGamePlayInfoRsp() {
        retcode = 0;
        errmsg = "";
        orientation = 0;
        userSignature = "";
        expiresAt = 0L;
        commercialType = 0;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }

        if (!errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }

        if (orientation != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, orientation);
        }

        // errmsg and userSignature must not be null, since equals is called on both here and in
        // writeTo.
        if (!userSignature.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, userSignature);
        }

        // expiresAt is a long encoded as an int64 varint, so its size is counted with
        // computeInt64Size, not the int32 variant.
        if (expiresAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, expiresAt);
        }

        if (commercialType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, commercialType);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int n = input.readTag();
            if (n == 0) {
                return this;
            }

            if (n == 8) {
                retcode = input.readInt32();
            } else if (n == 18) {
                errmsg = input.readString();
            } else if (n == 24) {
                orientation = input.readInt32();
            } else if (n == 34) {
                userSignature = input.readString();
            } else if (n == 40) {
                expiresAt = input.readInt64();
            } else if (n == 48) {
                commercialType = input.readInt32();
            } else {
                // Unknown fields are skipped; false marks an end-group tag, which ends this
                // message.
                if (!WireFormatNano.parseUnknownField(input, n)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (retcode != 0) {
            output.writeInt32(1, retcode);
        }

        if (!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }

        if (orientation != 0) {
            output.writeInt32(3, orientation);
        }

        if (!userSignature.equals("")) {
            output.writeString(4, userSignature);
        }

        if (expiresAt != 0L) {
            output.writeInt64(5, expiresAt);
        }

        if (commercialType != 0) {
            output.writeInt32(6, commercialType);
        }

        super.writeTo(output);
    }
}
