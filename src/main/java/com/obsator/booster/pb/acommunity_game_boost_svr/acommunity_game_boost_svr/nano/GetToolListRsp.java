/*
 * Holds the answer to a tool-list request, a result code, a message, a list of ToolItem entries
 * and an entrance flag, and converts it to and from the protobuf nano wire format. Fields are
 * sized and written in number order 1 to 4, with zero, empty and false values left out. mergeFrom
 * appends incoming items to any already held, so merging two encoded responses concatenates their
 * item lists.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class GetToolListRsp extends MessageNano {
    private static volatile GetToolListRsp[] _emptyArray;
    @SerializedName("code")
    public int code = 0;
    @SerializedName("msg")
    public String msg = "";
    @SerializedName("items")
    public ToolItem[] items = ToolItem.emptyArray();
    @SerializedName("show_entrance")
    public boolean showEntrance = false;

    public GetToolListRsp() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A code of 0 is left out; a negative code takes ten bytes as an int32 varint.
        if (this.code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        }
        if (!this.msg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.msg);
        }
        // Null slots in items are skipped, so they vanish after a round trip.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                ToolItem element = this.items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.showEntrance) {
            return size + CodedOutputByteBufferNano.computeBoolSize(4, this.showEntrance);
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
            if (tag == 8) {
                this.code = input.readInt32();
            } else if (tag == 18) {
                this.msg = input.readString();
            } else if (tag == 26) {
                // With no existing items and a run of 4 consecutive tag-26 entries, newArray has
                // length 4; the loop fills indices 0 to 2, each followed by reading the next tag
                // 26, and index 3 is read after the loop.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = this.items == null ? 0 : this.items.length;
                ToolItem[] newArray = new ToolItem[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.items, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new ToolItem();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new ToolItem();
                input.readMessage(newArray[i]);
                this.items = newArray;
            } else if (tag == 32) {
                // Tag 32 is field 4 with the varint wire type (4 * 8 + 0).
                this.showEntrance = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.code != 0) {
            output.writeInt32(1, this.code);
        }
        if (!this.msg.equals("")) {
            output.writeString(2, this.msg);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                ToolItem element = this.items[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.showEntrance) {
            output.writeBool(4, this.showEntrance);
        }
        super.writeTo(output);
    }
}
