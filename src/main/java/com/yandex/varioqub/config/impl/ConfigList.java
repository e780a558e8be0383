/*
 * Protobuf-nano message with one repeated field, number 1, of ConfigNode submessages; ConfigItem
 * carries it as nested field 5. After reset, items is a shared empty array. Parsing appends nodes
 * after existing ones, and sizing and writing both skip null slots so their totals agree.
 */
package com.yandex.varioqub.config.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfigList extends MessageNano {
    public ConfigNode[] items;

    public ConfigList() {
        this.reset();
    }

    public final void reset() {
        // The shared empty array is created at most once. The recheck under the library lock
        // covers two threads that race past the outer null test.
        if (ConfigNode.defaultNodes == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (ConfigNode.defaultNodes == null) {
                    ConfigNode.defaultNodes = new ConfigNode[0];
                }
            }
        }

        // mergeFrom builds a new array instead of filling this one, so sharing it leaves each
        // message's items independent.
        this.items = ConfigNode.defaultNodes;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int result = size;
        // With null or empty items the result is just the base size.
        if (this.items != null) {
            result = size;
            if (this.items.length > 0) {
                int i = 0;

                while (true) {
                    result = size;
                    if (i >= this.items.length) {
                        break;
                    }

                    ConfigNode node = this.items[i];
                    result = size;
                    if (node != null) {
                        result = size + CodedOutputByteBufferNano.computeMessageSize(1, node);
                    }

                    ++i;
                    size = result;
                }
            }
        }

        return result;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // The library peeks ahead to count this tag plus the field-1 tags directly
                    // after it, then rewinds, so the array is sized once. For example, one node
                    // merged onto an empty list gives a 1-slot array, and the loop below takes
                    // only its final branch.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    ConfigNode[] nodes;
                    int index;
                    if (this.items == null) {
                        index = 0;
                    } else {
                        index = this.items.length;
                    }

                    nodes = new ConfigNode[arrayLength + index];
                    if (index != 0) {
                        System.arraycopy(this.items, 0, nodes, 0, index);
                    }

                    while (true) {
                        if (index >= nodes.length - 1) {
                            nodes[index] = new ConfigNode();
                            input.readMessage(nodes[index]);
                            this.items = nodes;
                            break;
                        }

                        nodes[index] = new ConfigNode();
                        input.readMessage(nodes[index]);
                        // Skips the next field-1 tag, which the count says is present, so the
                        // following readMessage starts on a node body.
                        input.readTag();
                        ++index;
                    }
                    continue;
                } else {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }
            }

            return this;
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; ++i) {
                ConfigNode node = this.items[i];
                if (node != null) {
                    output.writeMessage(1, node);
                }
            }
        }

        super.writeTo(output);
    }
}
