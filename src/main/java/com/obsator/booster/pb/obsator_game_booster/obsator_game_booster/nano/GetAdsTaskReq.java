/*
 * An empty request for the ad tasks. It has no fields of its own, so its only logic is reading
 * past whatever the input holds.
 */
package com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetAdsTaskReq extends MessageNano {

    private static volatile GetAdsTaskReq[] _emptyArray;

    public GetAdsTaskReq() {
        cachedSize = -1;
    }

    /**
     * Each tag read is handed to the unknown-field skipper, and nothing is stored. The loop ends
     * when the input ends or when the skipper returns false.
     */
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
            }
        }
    }
}
