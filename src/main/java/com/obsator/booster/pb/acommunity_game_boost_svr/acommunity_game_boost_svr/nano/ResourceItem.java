/*
 * Encodes one resource as an icon URL and an amount, both kept as strings in fields 1 and 2, to
 * and from the protobuf nano wire format, leaving out empty strings on both size and write.
 * LotteryCard stores these in its items array and uses emptyArray as that array's default.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class ResourceItem extends MessageNano {
    private static volatile ResourceItem[] _emptyArray;
    @SerializedName("icon_url")
    public String iconUrl = "";
    @SerializedName("amount")
    public String amount = "";

    public ResourceItem() {
        this.cachedSize = -1;
    }

    /**
     * Builds the shared zero-length array once, using double-checked locking on the library lock
     * and the volatile field, so every caller gets the same instance.
     */
    public static ResourceItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ResourceItem[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.iconUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.iconUrl);
        }
        // amount is a string, so it is encoded as text with no numeric checking; an empty amount
        // is left out.
        if (!this.amount.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.amount);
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
                this.iconUrl = input.readString();
            } else if (tag == 18) {
                this.amount = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.iconUrl.equals("")) {
            output.writeString(1, this.iconUrl);
        }
        if (!this.amount.equals("")) {
            output.writeString(2, this.amount);
        }
        super.writeTo(output);
    }
}
