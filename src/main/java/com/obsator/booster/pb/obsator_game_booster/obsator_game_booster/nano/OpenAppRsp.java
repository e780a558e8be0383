/*
 * Holds a response with retcode, errmsg, a long freeSecond and an optional nested TrialGiftInfo,
 * and converts it to and from the protobuf binary format, with Gson names for JSON. The size and
 * write paths skip zero, empty and null fields in the same order, so the predicted size matches
 * the output. mergeFrom fills the fields from tags until readTag returns 0.
 */
package com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class OpenAppRsp extends MessageNano {

    private static volatile OpenAppRsp[] _emptyArray;

    @SerializedName("retcode")
    public int retcode = 0;

    @SerializedName("errmsg")
    public String errmsg = "";

    @SerializedName("free_second")
    public long freeSecond = 0L;

    @SerializedName("trial_gift")
    public TrialGiftInfo trialGift = null;

    public OpenAppRsp() {

        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (retcode != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }

        if (!errmsg.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }

        if (freeSecond != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, freeSecond);
        }
        // trialGift uses null to mean absent, so any non-null instance is written. This holds even
        // when all of its own fields are defaults, in which case it costs 2 bytes: a tag byte and
        // a zero length.
        if (this.trialGift != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, this.trialGift);
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 8:
                    retcode = input.readInt32();
                    break;

                case 18:
                    errmsg = input.readString();
                    break;

                // Tag 24 is field 3 as a varint.
                case 24:
                    freeSecond = input.readInt64();
                    break;

                // Tag 34 is field 4, length-delimited. An existing trialGift is reused, so a
                // second occurrence merges into the first rather than replacing it.
                case 34:
                    if (this.trialGift == null) {
                        this.trialGift = new TrialGiftInfo();
                    }
                    input.readMessage(this.trialGift);
                    break;

                default:
                    // Unknown tags are skipped. A false result from parseUnknownField ends parsing
                    // with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (retcode != 0) {
            output.writeInt32(1, retcode);
        }

        if (!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }

        if (freeSecond != 0L) {
            output.writeInt64(3, freeSecond);
        }
        if (this.trialGift != null) {
            output.writeMessage(4, this.trialGift);
        }
        super.writeTo(output);
    }
}
