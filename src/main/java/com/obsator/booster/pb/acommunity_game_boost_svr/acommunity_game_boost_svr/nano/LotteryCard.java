/*
 * Wraps a list of ResourceItem entries as repeated field 1 and converts it to and from the
 * protobuf nano wire format. computeSerializedSize and writeTo both skip null entries, and
 * mergeFrom appends each run of items to the existing array instead of replacing it.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class LotteryCard extends MessageNano {
    private static volatile LotteryCard[] _emptyArray;
    @SerializedName("items")
    public ResourceItem[] items = ResourceItem.emptyArray();

    public LotteryCard() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null or empty items array encodes to nothing.
        if (this.items == null || this.items.length <= 0) {
            return size;
        }
        int i = 0;
        // Each non-null item adds its tag byte, a length prefix and its encoded body; an item
        // whose body is 7 bytes adds 1 + 1 + 7 = 9.
        while (true) {
            if (i >= this.items.length) {
                return size;
            }
            ResourceItem element = this.items[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, element);
            }
            i++;
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // Existing items are copied to the front, so a second merge appends; with items
                // null the copy is skipped and the array holds only the new run.
                int i = this.items == null ? 0 : this.items.length;
                ResourceItem[] newArray = new ResourceItem[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.items, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new ResourceItem();
                    input.readMessage(newArray[i]);
                    // Reads the tag of the next item in the run; the last item is read below
                    // without it, so the outer loop sees the following tag.
                    input.readTag();
                    i++;
                }
                newArray[i] = new ResourceItem();
                input.readMessage(newArray[i]);
                this.items = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                ResourceItem element = this.items[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
