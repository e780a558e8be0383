/*
 * Encodes one labelled stat, with label, value and icon URL as string fields 1 to 3, to and from
 * the protobuf nano wire format. Empty strings are treated as absent by both the size count and
 * the writer, and mergeFrom overwrites each string it reads. GameProfileCard builds its stats
 * array from instances of this type.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class GameStats extends MessageNano {
    private static volatile GameStats[] _emptyArray;
    @SerializedName("label")
    public String label = "";
    @SerializedName("value")
    public String value = "";
    @SerializedName("icon_url")
    public String iconUrl = "";

    public GameStats() {
        // A cachedSize of -1 marks the encoded size as not yet computed.
        this.cachedSize = -1;
    }

    /**
     * Returns one shared zero-length array, created lazily under the library-wide lock with a
     * second null check so concurrent first calls build only one; the volatile field makes the
     * published array visible to other threads.
     */
    public static GameStats[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GameStats[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A label of "Wins", for example, adds 6 bytes: one tag byte, one length byte and four
        // characters.
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
        }
        if (!this.value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        if (!this.iconUrl.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.label = input.readString();
            } else if (tag == 18) {
                this.value = input.readString();
            } else if (tag == 26) {
                this.iconUrl = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.label.equals("")) {
            output.writeString(1, this.label);
        }
        if (!this.value.equals("")) {
            output.writeString(2, this.value);
        }
        if (!this.iconUrl.equals("")) {
            output.writeString(3, this.iconUrl);
        }
        super.writeTo(output);
    }
}
