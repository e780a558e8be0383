/*
 * Protobuf-nano message with five fields: name (1), timestamp (2), enabled (3), label (4) and a
 * nested ConfigList (5). A field equal to its reset default is left out of both the size and the
 * output, so computeSerializedSize and writeTo must test identical conditions. mergeFrom
 * overwrites scalars and merges into an existing nested list.
 */
package com.yandex.varioqub.config.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfigItem extends MessageNano {
    public static volatile ConfigItem[] instances;
    public ConfigList details;
    public boolean enabled;
    public String label;
    public String name;
    public long timestamp;

    public ConfigItem() {
        this.reset();
    }

    /**
     * Defaults are empty strings, zero, false and no nested list. Setting cachedSize to -1 forces
     * the size to be recomputed.
     */
    public final void reset() {
        this.name = "";
        this.timestamp = 0L;
        this.enabled = false;
        this.label = "";
        this.details = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int result = size;
        // An empty name adds no bytes; a reader that finds no field 1 keeps its own empty default,
        // so the round trip still yields "".
        if (!this.name.equals("")) {
            result = size + CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }

        size = result;
        // Only 0 is skipped. A negative timestamp is still written, and as an int64 varint it
        // takes ten bytes plus the tag.
        if (this.timestamp != 0L) {
            size = result + CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
        }

        result = size;
        if (this.enabled) {
            result = size + CodedOutputByteBufferNano.computeBoolSize(3, this.enabled);
        }

        size = result;
        if (!this.label.equals("")) {
            size = result + CodedOutputByteBufferNano.computeStringSize(4, this.label);
        }

        result = size;
        if (this.details != null) {
            result = size + CodedOutputByteBufferNano.computeMessageSize(5, this.details);
        }

        return result;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Each tag is field << 3 | wire type: 10, 34 and 42 are length-delimited fields 1,
                // 4 and 5, while 16 and 24 are varint fields 2 and 3. A repeated tag overwrites
                // the earlier value.
                if (tag == 10) {
                    this.name = input.readString();
                    continue;
                }

                if (tag == 16) {
                    this.timestamp = input.readInt64();
                    continue;
                }

                if (tag == 24) {
                    this.enabled = input.readBool();
                    continue;
                }

                if (tag == 34) {
                    this.label = input.readString();
                    continue;
                }

                if (tag == 42) {
                    // An existing nested list is merged into rather than replaced, so two field-5
                    // records combine their items.
                    if (this.details == null) {
                        this.details = new ConfigList();
                    }

                    input.readMessage(this.details);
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

        if (this.timestamp != 0L) {
            output.writeInt64(2, this.timestamp);
        }

        if (this.enabled) {
            output.writeBool(3, this.enabled);
        }

        if (!this.label.equals("")) {
            output.writeString(4, this.label);
        }

        if (this.details != null) {
            output.writeMessage(5, this.details);
        }

        super.writeTo(output);
    }
}
