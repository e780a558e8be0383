/*
 * Holds one membership product (duration, currency, price strings, tag icon and a popular flag) as
 * a protobuf nano message whose fields Gson can also map to snake_case JSON keys.
 * computeSerializedSize and writeTo walk the thirteen fields in field-number order with identical
 * skip-if-default tests, so the byte count they promise matches what gets written. mergeFrom reads
 * the same fields back by wire tag. A field left at its default never reaches the wire, so it
 * decodes as that same default after a round trip.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

/*
 * 会员商品，描述会员价格，类型等
 */
public final class MemberProduct extends MessageNano {
    /**
     * Shared zero-length array for callers that need an empty MemberProduct[]; it is volatile so a
     * thread that sees the non-null reference also sees the finished array.
     */
    private static volatile MemberProduct[] _emptyArray;
    public static MemberProduct[] getEmptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building an array; the lock is the library's shared lazy-init
            // monitor, not one per class.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MemberProduct[0];
                }
            }
        }
        return _emptyArray;
    }

    // 商品id，long类型
    @SerializedName("product_id")
    public long productId;
    // 商品名
    @SerializedName("name")
    public String name;
    // 时长类型
    @SerializedName("duration_type")
    public int durationType;
    // 时长数值
    @SerializedName("duration_value")
    public int durationValue;
    // 货币代码
    @SerializedName("currency_code")
    public String currencyCode;
    // 货币符号
    @SerializedName("currency_symbol")
    public String currencySymbol;
    // 原价
    @SerializedName("original_price")
    public String originalPrice;
    // 折扣价
    @SerializedName("discount_price")
    public String discountPrice;
    // 自动续费价格
    @SerializedName("auto_renew_price")
    public String autoRenewPrice;
    // 标签图标
    @SerializedName("tag_icon")
    public String tagIcon;
    // 是否热门
    @SerializedName("popular")
    public boolean popular;
    // 折扣单日价格
    @SerializedName("discount_price_per_day")
    public String discountPricePerDay;
    // 折扣
    @SerializedName("discount_percent")
    public String discountPercent;

    /**
     * Every String field starts empty rather than null because the size and write methods call
     * equals on them; assigning null later makes those methods throw NullPointerException.
     */
    public MemberProduct() {
        productId = 0L;
        name = "";
        durationType = 0;
        durationValue = 0;
        currencyCode = "";
        currencySymbol = "";
        originalPrice = "";
        discountPrice = "";
        autoRenewPrice = "";
        tagIcon = "";
        popular = false;
        discountPricePerDay = "";
        discountPercent = "";
        // -1 marks the serialized size as not yet computed, so the library works it out again
        // instead of using a stale cached value.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from what the base class counts, then adds each non-default field; these tests
        // must stay identical to writeTo's, or a buffer sized from this result will not match the
        // bytes written.
        int size = super.computeSerializedSize();
        if (this.productId != 0L) {
            // For productId 5 this adds 2 bytes, one tag byte for field 1 and one varint byte; a
            // negative id costs 11, because int64 negatives always take ten varint bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(1, this.productId);
        }
        // Empty strings are skipped, so a name of "" looks the same on the wire as one never set.
        if (!this.name.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, this.name);
        }
        if (this.durationType != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, this.durationType);
        }
        if (this.durationValue != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(4, this.durationValue);
        }
        if (!this.currencyCode.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(5, this.currencyCode);
        }
        if (!this.currencySymbol.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(6, this.currencySymbol);
        }
        if (!this.originalPrice.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(7, this.originalPrice);
        }
        if (!this.discountPrice.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(8, this.discountPrice);
        }
        if (!this.autoRenewPrice.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(9, this.autoRenewPrice);
        }
        if (!this.tagIcon.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(10, this.tagIcon);
        }
        // Only true is counted; a set bool costs two bytes, the tag plus one value byte.
        if (this.popular != false) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeBoolSize(11, this.popular);
        }
        if (!this.discountPricePerDay.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(12, this.discountPricePerDay);
        }
        if (!this.discountPercent.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(13, this.discountPercent);
        }
        return size;
    }

    /**
     * Reads tags until the input ends and assigns each known field without clearing first, so
     * fields absent from the input keep their current values and a field seen twice keeps its last
     * value.
     */
    @Override
    public final MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // Each tag packs field number and wire type as number*8+type; readTag returns 0 at the
            // end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips fields this class has no case for; parseUnknownField returns false
                    // only on an end-group tag, which ends this message with what has been read so
                    // far.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 is field 1 with varint wire type 0 (1*8+0).
                case 8: {
                    this.productId = input.readInt64();
                    break;
                }
                // 18 is field 2 with length-delimited wire type 2 (2*8+2); every string field here
                // uses that wire type.
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 24: {
                    this.durationType = input.readInt32();
                    break;
                }
                case 32: {
                    this.durationValue = input.readInt32();
                    break;
                }
                case 42: {
                    this.currencyCode = input.readString();
                    break;
                }
                case 50: {
                    this.currencySymbol = input.readString();
                    break;
                }
                case 58: {
                    this.originalPrice = input.readString();
                    break;
                }
                case 66: {
                    this.discountPrice = input.readString();
                    break;
                }
                case 74: {
                    this.autoRenewPrice = input.readString();
                    break;
                }
                case 82: {
                    this.tagIcon = input.readString();
                    break;
                }
                // 88 is field 11 as a varint (11*8+0); readBool treats any non-zero varint as
                // true.
                case 88: {
                    this.popular = input.readBool();
                    break;
                }
                case 98: {
                    this.discountPricePerDay = input.readString();
                    break;
                }
                // 106 is field 13, length-delimited (13*8+2).
                case 106: {
                    this.discountPercent = input.readString();
                    break;
                }
            }
        }
    }

    /**
     * Writes fields in ascending number order, using the same default checks as
     * computeSerializedSize; a default-valued field writes nothing.
     */
    @Override
    public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.productId != 0L) {
            output.writeInt64(1, this.productId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (this.durationType != 0) {
            output.writeInt32(3, this.durationType);
        }
        if (this.durationValue != 0) {
            output.writeInt32(4, this.durationValue);
        }
        if (!this.currencyCode.equals("")) {
            output.writeString(5, this.currencyCode);
        }
        if (!this.currencySymbol.equals("")) {
            output.writeString(6, this.currencySymbol);
        }
        if (!this.originalPrice.equals("")) {
            output.writeString(7, this.originalPrice);
        }
        if (!this.discountPrice.equals("")) {
            output.writeString(8, this.discountPrice);
        }
        if (!this.autoRenewPrice.equals("")) {
            output.writeString(9, this.autoRenewPrice);
        }
        if (!this.tagIcon.equals("")) {
            output.writeString(10, this.tagIcon);
        }
        if (this.popular != false) {
            output.writeBool(11, this.popular);
        }
        if (!this.discountPricePerDay.equals("")) {
            output.writeString(12, this.discountPricePerDay);
        }
        if (!this.discountPercent.equals("")) {
            output.writeString(13, this.discountPercent);
        }
        // Base-class output goes last, after all known fields.
        super.writeTo(output);
    }
}
