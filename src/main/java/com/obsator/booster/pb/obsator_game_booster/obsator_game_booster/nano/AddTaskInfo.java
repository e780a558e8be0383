/*
 * Describes progress on an ad-watching task. It holds two 64-bit counts, the seconds and the
 * times, and two strings for the acceleration time added so far and the number of ads watched.
 * These go out as protobuf fields 1 to 4 or as the Gson JSON keys. The static emptyArray provides
 * one shared zero-length array for callers that need an empty list of these records.
 */
package com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AddTaskInfo extends MessageNano {

    private static volatile AddTaskInfo[] _emptyArray;

    /**
     * Double-checked lazy creation under the library lock; because the field is volatile, a thread
     * that sees it non-null sees a fully built array.
     */
    public static AddTaskInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AddTaskInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 秒数
     */
    @SerializedName("second")
    public long second;

    /**
     * 次数
     */
    @SerializedName("times")
    public long times;

    /**
     * 已经增加了多少加速时长
     */
    @SerializedName("add_accelerate_time")
    public String addAccelerateTime;

    /**
     * 观看广告次数
     */
    @SerializedName("watch_ad_times")
    public String watchAdTimes;

    /**
     * Zero and "" are the values the serializers omit, so a fresh instance encodes to zero bytes.
     * A cachedSize of -1 marks the size as not yet computed.
     */
    public AddTaskInfo() {
        second = 0L;
        times = 0L;
        addAccelerateTime = "";
        watchAdTimes = "";
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An int64 uses a varint of 1 to 10 bytes, plus the tag. A second value of 300 takes 1 + 2
        // = 3 bytes, and a negative value takes 1 + 10 = 11.
        if (this.second != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.second);
        }
        if (this.times != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.times);
        }
        if (!this.addAccelerateTime.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.addAccelerateTime);
        }
        if (!this.watchAdTimes.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.watchAdTimes);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.second = input.readInt64();
                    break;
                }
                // 16 = (2 << 3) | 0, a varint for field 2, read as a 64-bit value into times.
                case 16: {
                    this.times = input.readInt64();
                    break;
                }
                // 26 and 34 are fields 3 and 4 as length-delimited strings.
                case 26: {
                    this.addAccelerateTime = input.readString();
                    break;
                }
                case 34: {
                    this.watchAdTimes = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The order and zero checks mirror computeSerializedSize, so the precomputed size matches
        // the bytes written.
        if (this.second != 0L) {
            output.writeInt64(1, this.second);
        }
        if (this.times != 0L) {
            output.writeInt64(2, this.times);
        }
        if (!this.addAccelerateTime.equals("")) {
            output.writeString(3, this.addAccelerateTime);
        }
        if (!this.watchAdTimes.equals("")) {
            output.writeString(4, this.watchAdTimes);
        }
        super.writeTo(output);
    }
}
