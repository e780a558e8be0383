/*
 * Holds a string-to-string map as protobuf field 1 and a 64-bit time as field 2, encoding each map
 * entry by hand as a nested message whose key is field 1 and value is field 2.
 * computeSerializedSize and writeTo walk the map with the same per-entry size formula, so the
 * length prefixes written match the sizes counted. mergeFrom adds parsed entries to any map
 * already present instead of replacing it. A null map and a zero time are left off the wire.
 */
package com.obsator.booster.pb.pz_config.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class PzConfigRsp extends MessageNano {

    private static volatile PzConfigRsp[] _emptyArray;
    /**
     * Null means no entries; an entry with a null key or value makes size computation and writing
     * throw.
     */
    public Map<String, String> values;
    public long time;
    public static PzConfigRsp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PzConfigRsp[0];
                }
            }
        }
        return _emptyArray;
    }
    public PzConfigRsp() {
        clear();
    }

    public PzConfigRsp clear() {
        values = null;
        time = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (this.values != null) {
            for (final Map.Entry<String, String> entry : this.values.entrySet()) {
                size += CodedOutputByteBufferNano.computeTagSize(1);
                final String key = entry.getKey();
                final String value = entry.getValue();
                if (key == null || value == null) {
                    throw new IllegalStateException("keys and values in maps cannot be null");
                }
                final int entrySize = CodedOutputByteBufferNano.computeStringSize(1, key) + CodedOutputByteBufferNano.computeStringSize(2, value);
                // For key "a" and value "b", each string costs 3 bytes, entrySize is 6, and with
                // the tag and length byte the entry takes 8.
                size += CodedOutputByteBufferNano.computeRawVarint32Size(entrySize) + entrySize;
            }
        }
        if (time != 0L) {
            size += CodedOutputByteBufferNano.computeTagSize(2);
            // Varint size of time
            long value2 = time;
            // Counts 7-bit groups: time 300 gives 300>>>7 = 2, and one more pass makes it 0, so 2
            // bytes; a negative time needs 10.
            long t = value2 >>> 7;
            int i = 1;
            while (t != 0L) {
                t >>>= 7;
                i += 1;
            }
            size += i;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.values != null) {
            for (Map.Entry<String, String> entry : this.values.entrySet()) {
                final String key = entry.getKey();
                final String value = entry.getValue();
                if (key == null || value == null) {
                    throw new IllegalStateException("keys and values in maps cannot be null");
                }
                final int entrySize = CodedOutputByteBufferNano.computeStringSize(1, key) + CodedOutputByteBufferNano.computeStringSize(2, value);
                // Wire type 2 marks the entry as length-delimited, followed by its byte length.
                output.writeTag(1, 2);
                output.writeRawVarint32(entrySize);
                output.writeString(1, key);
                output.writeString(2, value);
            }
        }
        if (time != 0L) {
            // Field 2 with wire type 0, a varint, whose byte count matches the one computed above.
            output.writeTag(2, 0);
            output.writeRawVarint64(time);
        }
    }

    @Override
    public PzConfigRsp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is one map entry; several such tags build up the map one pair at a time.
                case 10: {
                    Map<String, String> map = this.values;
                    if (map == null) {
                        map = new HashMap<String, String>();
                    }
                    String key = null;
                    String value = null;
                    final int length = input.readRawVarint32();
                    // A negative length, or an entry ending past the current limit, is rejected;
                    // reading is then limited to the bytes of this map entry.
                    int oldLimit = input.pushLimit(length);
                    while (true) {
                        final int t = input.readTag();
                        // The pushed limit makes readTag return 0 at the end of the entry's bytes.
                        if (t == 0) {
                            break;
                        }
                        if (t == 10) {
                            key = input.readString();
                        } else if (t == 18) {
                            value = input.readString();
                        } else if (!input.skipField(t)) {
                            break;
                        }
                    }
                    // Throws if the entry loop stopped on an end-group tag rather than at the end
                    // of the entry's bytes.
                    input.checkLastTagWas(0);
                    // Restores the previous limit
                    input.popLimit(oldLimit);
                    // A missing key or value becomes the empty string, and a repeated key keeps
                    // the last value read.
                    map.put((key != null) ? key : "", (value != null) ? value : "");
                    this.values = map;
                    break;
                }
                case 16: {
                    // Reads a raw varint64
                    long result = 0L;
                    int shift = 0;
                    // At most ten bytes are read, at shifts 0 to 63; the break leaves shift below
                    // 64 on the terminating byte.
                    for (; shift < 64; shift += 7) {
                        byte b = input.readRawByte();
                        result |= (long) (b & 0x7f) << shift;
                        if ((b & 0x80) == 0) {
                            break;
                        }
                    }
                    // Reached only when the tenth byte still has its continuation bit set.
                    if (shift >= 64) {
                        throw new InvalidProtocolBufferNanoException("CodedInputStream encountered a malformed varint.");
                    }
                    time = result;
                    break;
                }
            }
        }
    }

    public static PzConfigRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PzConfigRsp(), data);
    }

    public static PzConfigRsp parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PzConfigRsp().mergeFrom(input);
    }
}
