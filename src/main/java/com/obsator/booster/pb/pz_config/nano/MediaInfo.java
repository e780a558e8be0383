/*
 * Describes one media item, with a media URL, a numeric media type and a cover URL as fields 1 to
 * 3, and is nested inside MiniGameBanner as its field 4. On decode the type is filtered to a fixed
 * set of values; on encode any stored type other than 0 is written as it stands.
 */
package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MediaInfo extends MessageNano {
    private static volatile MediaInfo[] _emptyArray;

    @SerializedName("media_url")
    public String mediaUrl = "";

    /**
     * Stays 0 unless a decoded value passes the filter in mergeFrom or the field is set directly;
     * a 0 is never written.
     */
    @SerializedName("media_type")
    public int mediaType = 0;

    @SerializedName("cover_url")
    public String coverUrl = "";

    public MediaInfo() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.mediaUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.mediaUrl);
        }
        int mediaType = this.mediaType;
        if (mediaType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, mediaType);
        }
        // Example: mediaType 2 with both URLs empty gives a size of 2, the tag byte 16 and the
        // value byte 2.
        return !this.coverUrl.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.coverUrl) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.mediaUrl = codedInputByteBufferNano.readString();
            } else if (readTag == 16) {
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Only known media types (0..3) are accepted
                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3) {
                    this.mediaType = readInt32;
                }
            } else if (readTag == 26) {
                this.coverUrl = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.mediaUrl.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.mediaUrl);
        }
        int mediaType = this.mediaType;
        if (mediaType != 0) {
            codedOutputByteBufferNano.writeInt32(2, mediaType);
        }
        if (!this.coverUrl.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.coverUrl);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
