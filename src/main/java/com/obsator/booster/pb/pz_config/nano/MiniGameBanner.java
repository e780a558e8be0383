/*
 * Describes one banner: a 64-bit id, a style type, a title, an optional MediaInfo and an optional
 * MiniGameCard, as fields 1 to 5. Sizing, writing and parsing follow the same numbering, and the
 * two nested messages are sized, written and parsed through their own methods. Of the classes
 * shown, only this one exposes getEmptyArray, which returns a shared zero-length array of banners.
 */
package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MiniGameBanner extends MessageNano {
    private static volatile MiniGameBanner[] _emptyArray;

    @SerializedName("id")
    public long id = 0;

    @SerializedName("style_type")
    public int styleType = 0;

    @SerializedName("title")
    public String title = "";

    @SerializedName("media")
    public MediaInfo media = null;

    @SerializedName("game")
    public MiniGameCard game = null;

    public MiniGameBanner() {
        this.cachedSize = -1;
    }

    /**
     * Double-checked lazy creation: the volatile field lets the unlocked first check see a fully
     * built array, and the second check under InternalNano.LAZY_INIT_LOCK keeps two threads from
     * both creating one; every later call returns the same instance.
     */
    public static MiniGameBanner[] getEmptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MiniGameBanner[0];
                }
            }
        }
        return _emptyArray;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long id = this.id;
        if (id != 0) {
            // computeInt64Size counts the tag and the varint of the value; id 300 gives 3 bytes,
            // and a negative id gives 11.
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        int styleType = this.styleType;
        if (styleType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, styleType);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        MediaInfo mediaInfo = this.media;
        if (mediaInfo != null) {
            // A nested size is the tag, plus the length varint, plus the child's computed size,
            // which the child caches in its own cachedSize.
            size += CodedOutputByteBufferNano.computeMessageSize(4, mediaInfo);
        }
        MiniGameCard miniGameCard = this.game;
        return miniGameCard != null ? size + CodedOutputByteBufferNano.computeMessageSize(5, miniGameCard) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.id = codedInputByteBufferNano.readInt64();
            } else if (readTag == 16) {
                // styleType is read as a plain int32 with no range check, unlike
                // MediaInfo.mediaType.
                this.styleType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 26) {
                this.title = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                // Tags 34 and 42 are fields 4 and 5, each length-delimited; an existing child is
                // merged into instead of replaced, so two occurrences combine.
                if (this.media == null) {
                    this.media = new MediaInfo();
                }
                codedInputByteBufferNano.readMessage(this.media);
            } else if (readTag == 42) {
                if (this.game == null) {
                    this.game = new MiniGameCard();
                }
                codedInputByteBufferNano.readMessage(this.game);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        long id = this.id;
        if (id != 0) {
            codedOutputByteBufferNano.writeInt64(1, id);
        }
        int styleType = this.styleType;
        if (styleType != 0) {
            codedOutputByteBufferNano.writeInt32(2, styleType);
        }
        if (!this.title.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.title);
        }
        MediaInfo mediaInfo = this.media;
        if (mediaInfo != null) {
            codedOutputByteBufferNano.writeMessage(4, mediaInfo);
        }
        MiniGameCard miniGameCard = this.game;
        if (miniGameCard != null) {
            codedOutputByteBufferNano.writeMessage(5, miniGameCard);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
