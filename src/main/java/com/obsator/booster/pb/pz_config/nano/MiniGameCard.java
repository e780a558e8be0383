package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A mini-game as lists show it: id, name, icon and category name (fields 1 to 4).
 */
public final class MiniGameCard extends MessageNano {
    private static volatile MiniGameCard[] _emptyArray;

    @SerializedName("game_id")
    public String gameId = "";

    @SerializedName("game_name")
    public String gameName = "";

    @SerializedName("game_icon")
    public String gameIcon = "";

    @SerializedName("category_name")
    public String categoryName = "";

    public MiniGameCard() {
        this.cachedSize = -1;
    }

    /** One shared empty array, made once. */
    public static MiniGameCard[] getEmptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MiniGameCard[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!gameId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, gameId);
        }
        if (!gameName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, gameName);
        }
        if (!gameIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, gameIcon);
        }
        if (!categoryName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, categoryName);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!gameId.equals("")) {
            output.writeString(1, gameId);
        }
        if (!gameName.equals("")) {
            output.writeString(2, gameName);
        }
        if (!gameIcon.equals("")) {
            output.writeString(3, gameIcon);
        }
        if (!categoryName.equals("")) {
            output.writeString(4, categoryName);
        }
        super.writeTo(output);
    }

    @Override
    public MiniGameCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    gameId = input.readString();
                    break;
                case 18:
                    gameName = input.readString();
                    break;
                case 26:
                    gameIcon = input.readString();
                    break;
                case 34:
                    categoryName = input.readString();
                    break;
                default:
                    // Unknown fields are skipped; a false return means the input ended.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MiniGameCard parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MiniGameCard(), data);
    }
}
