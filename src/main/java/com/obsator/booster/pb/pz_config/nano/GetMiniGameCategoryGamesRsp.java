package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One page of a mini-game category's games. Wire layout: field 1 retcode (varint), field 2 errmsg
 * (string), field 3 games (repeated embedded messages), field 4 hasMore (bool).
 */
public final class GetMiniGameCategoryGamesRsp extends MessageNano {
    @SerializedName("retcode")
    public int retcode;
    @SerializedName("errmsg")
    public String errmsg;
    @SerializedName("games")
    public MiniGameCard[] games;
    @SerializedName("hasMore")
    public boolean hasMore;

    public GetMiniGameCategoryGamesRsp() {
        retcode = 0;
        errmsg = "";
        games = MiniGameCard.getEmptyArray();
        hasMore = false;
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
        if (games != null) {
            for (MiniGameCard card : games) {
                if (card != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, card);
                }
            }
        }
        if (hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, hasMore);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                retcode = input.readInt32();
            } else if (tag == 18) {
                errmsg = input.readString();
            } else if (tag == 26) {
                // A run of tag-26 entries is read at once and appended after the games already held.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int oldLength = games == null ? 0 : games.length;
                MiniGameCard[] res = new MiniGameCard[oldLength + count];
                if (oldLength != 0) {
                    System.arraycopy(games, 0, res, 0, oldLength);
                }
                for (int i = oldLength; i < res.length; i++) {
                    res[i] = new MiniGameCard();
                    input.readMessage(res[i]);
                    if (i < res.length - 1) {
                        input.readTag();
                    }
                }
                games = res;
            } else if (tag == 32) {
                hasMore = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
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
        if (games != null) {
            for (MiniGameCard card : games) {
                if (card != null) {
                    output.writeMessage(3, card);
                }
            }
        }
        if (hasMore) {
            output.writeBool(4, hasMore);
        }
        super.writeTo(output);
    }
}
