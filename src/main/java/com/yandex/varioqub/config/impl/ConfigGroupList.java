/*
 * Protobuf-nano message with one repeated field, number 1, holding ConfigRule submessages in
 * items. reset points items at a shared zero-length array that is built lazily under the library's
 * init lock. mergeFrom appends parsed rules after any it already holds. computeSerializedSize and
 * writeTo both skip null slots, so the size reported matches the bytes written.
 */
package com.yandex.varioqub.config.impl;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ConfigGroupList extends MessageNano {
    public static volatile ConfigGroupList[] instances;
    public ConfigRule[] items;

    public ConfigGroupList() {
        this.reset();
    }

    public final void reset() {
        // Double-checked creation: the outer test avoids the lock once the array exists, and the
        // inner test stops two threads that both saw null from each making one.
        if (ConfigRule.defaultRules == null) {
            Object lock = InternalNano.LAZY_INIT_LOCK;
            synchronized (lock) {
                if (ConfigRule.defaultRules == null) {
                    ConfigRule.defaultRules = new ConfigRule[0];
                }
            }
        }

        // Instances share this empty array. mergeFrom never writes into it but allocates a new
        // one, so parsing one message leaves the others empty.
        this.items = ConfigRule.defaultRules;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the base size and adds the tagged, length-prefixed size of each non-null
        // rule; null or empty items returns the base size.
        int size = super.computeSerializedSize();
        int result = size;
        if (this.items != null) {
            result = size;
            if (this.items.length > 0) {
                int i = 0;

                while (true) {
                    result = size;
                    if (i >= this.items.length) {
                        break;
                    }

                    ConfigRule rule = this.items[i];
                    result = size;
                    if (rule != null) {
                        result = size + CodedOutputByteBufferNano.computeMessageSize(1, rule);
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
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The library counts this tag
                    // plus the consecutive field-1 tags after it, so the array grows in one step:
                    // three adjacent rules merged onto two already held give a 5-slot array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    ConfigRule[] rules;
                    int index;
                    if (this.items == null) {
                        index = 0;
                    } else {
                        index = this.items.length;
                    }

                    rules = new ConfigRule[arrayLength + index];
                    if (index != 0) {
                        System.arraycopy(this.items, 0, rules, 0, index);
                    }

                    while (true) {
                        // Between rules, readTag consumes the already counted field-1 tag. After
                        // the last slot no tag is read, which leaves the next field's tag for the
                        // outer loop.
                        if (index >= rules.length - 1) {
                            rules[index] = new ConfigRule();
                            input.readMessage(rules[index]);
                            this.items = rules;
                            break;
                        }

                        rules[index] = new ConfigRule();
                        input.readMessage(rules[index]);
                        input.readTag();
                        ++index;
                    }
                    continue;
                } else {
                    // Other tags are skipped by the library; a false return ends the merge, as tag
                    // 0 does at the end of input.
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
                ConfigRule rule = this.items[i];
                if (rule != null) {
                    output.writeMessage(1, rule);
                }
            }
        }

        super.writeTo(output);
    }
}
