/*
 * Protobuf-nano message with three string fields, key (1), value (2) and extra (3), each
 * defaulting to empty. An empty string counts as absent: it adds no bytes in computeSerializedSize
 * and writeTo skips it. When a tag never appears, mergeFrom leaves that field at its current
 * value.
 */
package com.yandex.varioqub.config.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfigKeyValue extends MessageNano {
    public static volatile ConfigKeyValue[] instances;
    public String extra;
    public String key;
    public String value;

    public ConfigKeyValue() {
        this.reset();
    }

    /**
     * The strings start empty rather than null because the sizing and writing code call equals on
     * them directly.
     */
    public final void reset() {
        this.key = "";
        this.value = "";
        this.extra = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int result = size;
        if (!this.key.equals("")) {
            result = size + CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }

        size = result;
        if (!this.value.equals("")) {
            size = result + CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }

        result = size;
        if (!this.extra.equals("")) {
            result = size + CodedOutputByteBufferNano.computeStringSize(3, this.extra);
        }

        return result;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 10, 18 and 26 are fields 1 to 3 with wire type 2; for example, field 2
                // gives 2 << 3 | 2 = 18. A later occurrence of a tag replaces the earlier string.
                if (tag == 10) {
                    this.key = input.readString();
                    continue;
                }

                if (tag == 18) {
                    this.value = input.readString();
                    continue;
                }

                if (tag == 26) {
                    this.extra = input.readString();
                    continue;
                }

                // Any other tag is skipped by the library. Parsing stops when the library returns
                // false, or when readTag returns 0 at the end of input.
                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
            }

            return this;
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }

        if (!this.value.equals("")) {
            output.writeString(2, this.value);
        }

        if (!this.extra.equals("")) {
            output.writeString(3, this.extra);
        }

        super.writeTo(output);
    }
}
