/*
 * Holds five display strings, bg, title, hideDesc, btnIcon and btnText, as protobuf fields 1 to 5
 * and converts them to and from the nano wire format. Size and write pass over the fields in the
 * same order and skip empty strings, and mergeFrom overwrites each field it reads, so a later
 * value for the same field wins. GameProfileCard keeps one of these as bindConf and merges into
 * it.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final  class SwitchInfo extends MessageNano {
    private static volatile SwitchInfo[] _emptyArray;
    @SerializedName("bg")
    public String bg = "";
    @SerializedName("title")
    public String title = "";
    @SerializedName("hide_desc")
    public String hideDesc = "";
    @SerializedName("btn_icon")
    public String btnIcon = "";
    @SerializedName("btn_text")
    public String btnText = "";

    public SwitchInfo() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-empty string costs one tag byte, a varint length and its UTF-8 bytes; a title
        // of "Bind" gives 1 + 1 + 4 = 6.
        if (!this.bg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.bg);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (!this.hideDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.hideDesc);
        }
        if (!this.btnIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.btnIcon);
        }
        if (!this.btnText.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.btnText);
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
            // Tags 10 to 42 in steps of 8 are fields 1 to 5, all length-delimited.
            if (tag == 10) {
                this.bg = input.readString();
            } else if (tag == 18) {
                this.title = input.readString();
            } else if (tag == 26) {
                this.hideDesc = input.readString();
            } else if (tag == 34) {
                this.btnIcon = input.readString();
            } else if (tag == 42) {
                this.btnText = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.bg.equals("")) {
            output.writeString(1, this.bg);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (!this.hideDesc.equals("")) {
            output.writeString(3, this.hideDesc);
        }
        if (!this.btnIcon.equals("")) {
            output.writeString(4, this.btnIcon);
        }
        if (!this.btnText.equals("")) {
            output.writeString(5, this.btnText);
        }
        super.writeTo(output);
    }
}
