/*
 * Holds a game profile card as a protobuf nano message and converts it to and from the protobuf
 * wire format, with Gson names on each field for JSON. computeSerializedSize and writeTo pass over
 * fields 1 to 6 in the same order and skip the same defaults (false, empty string, null or empty
 * array), so the size reported matches the bytes written. mergeFrom reads tags until a zero tag,
 * overwriting scalar fields, appending to the stats array and merging into an existing bindConf,
 * so repeated merges accumulate rather than reset.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class GameProfileCard extends MessageNano {
    private static volatile GameProfileCard[] _emptyArray;
    @SerializedName("is_bound")
    public boolean isBound = false;
    @SerializedName("icon_url")
    public String iconUrl = "";
    @SerializedName("nickname")
    public String nickname = "";
    @SerializedName("account_tag")
    public String accountTag = "";
    @SerializedName("stats")
    public GameStats[] stats = GameStats.emptyArray();
    @SerializedName("bind_conf")
    public SwitchInfo bindConf = null;

    public GameProfileCard() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A false isBound is left out entirely; when true it costs two bytes, the tag byte 8 and
        // the value byte 1.
        if (this.isBound) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isBound);
        }
        // The string fields must be non-null, since equals is called on them directly; an empty
        // string counts as absent and adds nothing.
        if (!this.iconUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl);
        }
        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.nickname);
        }
        if (!this.accountTag.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.accountTag);
        }
        // Null slots in stats are skipped here and in writeTo alike, so they disappear after a
        // round trip.
        if (this.stats != null && this.stats.length > 0) {
            for (int i = 0; i < this.stats.length; ++i) {
                GameStats element = this.stats[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.bindConf != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.bindConf);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs field number and wire type as number * 8 + type, so 8 is field 1 as a
            // varint and 18, 26, 34, 42, 50 are fields 2 to 6 length-delimited; 0 means the input
            // is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.isBound = input.readBool();
            } else if (tag == 18) {
                this.iconUrl = input.readString();
            } else if (tag == 26) {
                this.nickname = input.readString();
            } else if (tag == 34) {
                this.accountTag = input.readString();
            } else if (tag == 42) {
                // The library counts the consecutive tag-42 entries in this run; with 2 existing
                // stats and 3 in the run, newArray gets length 5 and indices 2 to 4 are filled, so
                // earlier elements are kept.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                int i = this.stats == null ? 0 : this.stats.length;
                GameStats[] newArray = new GameStats[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.stats, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new GameStats();
                    input.readMessage(newArray[i]);
                    // Consumes the tag 42 in front of the next element of the run; the last
                    // element is read after the loop without this, so the outer readTag sees the
                    // following field.
                    input.readTag();
                    i++;
                }
                newArray[i] = new GameStats();
                input.readMessage(newArray[i]);
                this.stats = newArray;
            } else if (tag == 50) {
                // A repeated field 6 merges into the existing SwitchInfo instead of replacing it.
                if (this.bindConf == null) {
                    this.bindConf = new SwitchInfo();
                }
                input.readMessage(this.bindConf);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.isBound) {
            output.writeBool(1, this.isBound);
        }
        if (!this.iconUrl.equals("")) {
            output.writeString(2, this.iconUrl);
        }
        if (!this.nickname.equals("")) {
            output.writeString(3, this.nickname);
        }
        if (!this.accountTag.equals("")) {
            output.writeString(4, this.accountTag);
        }
        if (this.stats != null && this.stats.length > 0) {
            for (int i = 0; i < this.stats.length; ++i) {
                GameStats element = this.stats[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.bindConf != null) {
            output.writeMessage(6, this.bindConf);
        }
        super.writeTo(output);
    }
}
