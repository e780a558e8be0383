package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One entry of the user's mini-game history: the game played (field 1).
 */
public final class MiniGameHistoryItem extends MessageNano {
    private static volatile MiniGameHistoryItem[] _emptyArray;

    @SerializedName("game")
    public MiniGameCard game = null;

    public MiniGameHistoryItem() {
        this.cachedSize = -1;
    }

    /** One shared empty array, made once. */
    public static MiniGameHistoryItem[] getEmptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MiniGameHistoryItem[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (game != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, game);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (game != null) {
            output.writeMessage(1, game);
        }
        super.writeTo(output);
    }

    @Override
    public MiniGameHistoryItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (game == null) {
                        game = new MiniGameCard();
                    }
                    input.readMessage(game);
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

    public static MiniGameHistoryItem parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MiniGameHistoryItem(), data);
    }
}
