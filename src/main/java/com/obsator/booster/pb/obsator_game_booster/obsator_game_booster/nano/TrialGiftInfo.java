/*
 * Holds a shouldShow flag, a giftId string and five long values, and converts them to and from the
 * protobuf binary format, with Gson names for JSON. OpenAppRsp carries it as field 4.
 * computeSerializedSize and writeTo test the same conditions in field-number order 1 to 7, so the
 * predicted size matches the bytes written. mergeFrom reads the fields back by tag until readTag
 * returns 0.
 */
package com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class TrialGiftInfo extends MessageNano {

    private static volatile TrialGiftInfo[] _emptyArray;

    @SerializedName("should_show")
    public boolean shouldShow = false;

    @SerializedName("gift_id")
    public String giftId = "";

    @SerializedName("duration_seconds")
    public long durationSeconds = 0L;

    @SerializedName("granted_at")
    public long grantedAt = 0L;

    @SerializedName("present_until")
    public long presentUntil = 0L;

    @SerializedName("expire_at")
    public long expireAt = 0L;

    @SerializedName("remaining_seconds")
    public long remainingSeconds = 0L;

    public TrialGiftInfo() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // false is the default and is left out. true costs 2 bytes: a tag byte and one varint byte
        // holding 1.
        if (shouldShow) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, shouldShow);
        }
        if (!giftId.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, giftId);
        }
        // Each nonzero long costs one tag byte plus its varint. 60 needs 1 varint byte (2 in all),
        // 300 needs 2 (3 in all), and any negative value needs 10.
        if (durationSeconds != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, durationSeconds);
        }
        if (grantedAt != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, grantedAt);
        }
        if (presentUntil != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, presentUntil);
        }
        if (expireAt != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(6, expireAt);
        }
        if (remainingSeconds != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(7, remainingSeconds);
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
                // A tag is the field number shifted left three bits OR the wire type. Tags 8, 24,
                // 32, 40, 48 and 56 are fields 1 and 3 to 7 as varints, and tag 18 is field 2,
                // length-delimited. A repeated tag overwrites the earlier value.
                case 8:
                    shouldShow = input.readBool();
                    break;

                case 18:
                    giftId = input.readString();
                    break;

                case 24:
                    durationSeconds = input.readInt64();
                    break;

                case 32:
                    grantedAt = input.readInt64();
                    break;

                case 40:
                    presentUntil = input.readInt64();
                    break;

                case 48:
                    expireAt = input.readInt64();
                    break;

                case 56:
                    remainingSeconds = input.readInt64();
                    break;

                default:
                    // Unknown fields are skipped and dropped, so writeTo does not write them back.
                    // A false result ends parsing with what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (shouldShow) {
            output.writeBool(1, shouldShow);
        }
        if (!giftId.equals("")) {
            output.writeString(2, giftId);
        }
        if (durationSeconds != 0L) {
            output.writeInt64(3, durationSeconds);
        }
        if (grantedAt != 0L) {
            output.writeInt64(4, grantedAt);
        }
        if (presentUntil != 0L) {
            output.writeInt64(5, presentUntil);
        }
        if (expireAt != 0L) {
            output.writeInt64(6, expireAt);
        }
        if (remainingSeconds != 0L) {
            output.writeInt64(7, remainingSeconds);
        }
        super.writeTo(output);
    }
}
