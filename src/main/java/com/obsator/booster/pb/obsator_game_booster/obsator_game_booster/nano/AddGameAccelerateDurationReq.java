/*
 * Request to claim a reward that adds game acceleration time. It carries only the reward id, as
 * protobuf field 1 or under the JSON key "reward_id". An empty id is treated as unset, so it is
 * neither sized nor written. A request with an empty id therefore has an empty body.
 */
package com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AddGameAccelerateDurationReq extends MessageNano {

    private static volatile AddGameAccelerateDurationReq[] _emptyArray;

    /**
     * 领取奖励id
     */
    @SerializedName("reward_id")
    public String rewardId;

    public AddGameAccelerateDurationReq() {
        rewardId = "";
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The size is tag plus length varint plus UTF-8 bytes: the id "r42" adds 1 + 1 + 3 = 5
        // bytes.
        if (!this.rewardId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rewardId);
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
                // 10 = (1 << 3) | 2, field 1 length-delimited. Any other tag is skipped by the
                // default branch.
                case 10: {
                    this.rewardId = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.rewardId.equals("")) {
            output.writeString(1, this.rewardId);
        }
        super.writeTo(output);
    }
}
