package com.yandex.varioqub.config.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Two strings: name is field 1 and value is field 2. Empty strings are the defaults and are
 * omitted from the output.
 */
public final class ConfigString extends MessageNano {
    public static volatile ConfigString[] instances;
    public String name;
    public String value;

    public ConfigString() {
        this.reset();
    }

    /**
     * Both strings start empty, not null, because the size and write methods call equals on them.
     */
    public final void reset() {
        this.name = "";
        this.value = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int result = size;
        if (!this.name.equals("")) {
            result = size + CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }

        size = result;
        if (!this.value.equals("")) {
            size = result + CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    this.name = input.readString();
                    continue;
                }

                if (tag == 18) {
                    this.value = input.readString();
                    continue;
                }

                if (WireFormatNano.parseUnknownField(input, tag)) {
                    continue;
                }
            }

            return this;
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }

        if (!this.value.equals("")) {
            output.writeString(2, this.value);
        }

        super.writeTo(output);
    }
}
