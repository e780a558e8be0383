// Stand-in: the Varioqub SDK's config rule message (Yandex SDK, not served) that ConfigGroupList repeats
// as field 1. No caller reads a field of it, so it holds none: reading skips every field it meets.
package com.yandex.varioqub.config.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfigRule extends MessageNano {
    public static volatile ConfigRule[] defaultRules;

    public ConfigRule() {
        this.cachedSize = -1;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
