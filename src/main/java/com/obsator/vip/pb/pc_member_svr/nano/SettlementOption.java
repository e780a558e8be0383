/*
 * Holds one settlement option as a protobuf nano message. Its fields are a quote string, int64
 * product and pay-channel ids, an int32 pay type, several amount and code strings, a pay product
 * string and an optional nested GoogleBillingParams. Each field also has a snake_case JSON name
 * through Gson's SerializedName, so one object serves both the binary wire form and JSON.
 * computeSerializedSize and writeTo walk fields 1 to 11 in order under identical default checks,
 * and mergeFrom reads the same tags back into the same fields. A field left at its constructor
 * default is not put on the wire at all.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SettlementOption extends MessageNano {
    /**
     * Shared zero-length array created on first use by getEmptyArray; volatile so a thread that
     * reads it as non-null also sees the fully built array.
     */
    private static volatile SettlementOption[] _emptyArray;
    @SerializedName("quote_id")
    public String quoteId;
    @SerializedName("product_id")
    public long productId;
    @SerializedName("pay_channel_id")
    public long payChannelId;
    @SerializedName("pay_type")
    public int payType;
    @SerializedName("original_amount")
    public String originalAmount;
    @SerializedName("discount_amount")
    public String discountAmount;
    @SerializedName("pay_amount")
    public String payAmount;
    @SerializedName("renew_amount")
    public String renewAmount;
    @SerializedName("currency_code")
    public String currencyCode;
    @SerializedName("pay_product_id")
    public String payProductId;
    @SerializedName("google_billing")
    public GoogleBillingParams googleBilling;

    /**
     * Double-checked locking: the unlocked test skips the lock once the array exists, and the
     * second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static SettlementOption[] getEmptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SettlementOption[0];
                }
            }
        }

        return _emptyArray;
    }

    /**
     * Strings start empty rather than null so the equals("") tests in sizing and writing never
     * meet null; googleBilling stays null until assigned or parsed. A cachedSize of -1 marks the
     * serialized size as not yet computed.
     */
    public SettlementOption() {
        this.quoteId = "";
        this.productId = 0L;
        this.payChannelId = 0L;
        this.payType = 0;
        this.originalAmount = "";
        this.discountAmount = "";
        this.payAmount = "";
        this.renewAmount = "";
        this.currencyCode = "";
        this.payProductId = "";
        this.googleBilling = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each term counts the field's key plus its payload; for a string that is a varint length
        // followed by its UTF-8 bytes.
        if (!this.quoteId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.quoteId);
        }

        if (this.productId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.productId);
        }

        if (this.payChannelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.payChannelId);
        }

        if (this.payType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.payType);
        }

        if (!this.originalAmount.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.originalAmount);
        }

        if (!this.discountAmount.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.discountAmount);
        }

        if (!this.payAmount.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.payAmount);
        }

        if (!this.renewAmount.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.renewAmount);
        }

        if (!this.currencyCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.currencyCode);
        }

        if (!this.payProductId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.payProductId);
        }

        if (this.googleBilling != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.googleBilling);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        readLoop:
        while(true) {
            // A tag packs field number and wire type as (field << 3) | type: quoteId, field 1
            // length-delimited (type 2), gives 1*8+2 = 10; productId, field 2 varint (type 0),
            // gives 16; googleBilling, field 11, gives 90.
            int tag = input.readTag();
            switch(tag) {
                default:
                    // Unrecognized tags are skipped through the library; a false result, such as
                    // at an end-group tag, ends the loop and returns the message as read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break readLoop;
                    }
                    break;
                // A tag of 0 means the input has no more bytes, so the message is complete.
                case 0:
                    return this;
                case 10:
                    this.quoteId = input.readString();
                    break;
                case 16:
                    this.productId = input.readInt64();
                    break;
                case 24:
                    this.payChannelId = input.readInt64();
                    break;
                case 32:
                    this.payType = input.readInt32();
                    break;
                case 42:
                    this.originalAmount = input.readString();
                    break;
                case 50:
                    this.discountAmount = input.readString();
                    break;
                case 58:
                    this.payAmount = input.readString();
                    break;
                case 66:
                    this.renewAmount = input.readString();
                    break;
                case 74:
                    this.currencyCode = input.readString();
                    break;
                case 82:
                    this.payProductId = input.readString();
                    break;
                case 90:
                    // An existing nested message is reused, so a second field-11 entry merges into
                    // the first instead of replacing it.
                    if (this.googleBilling == null) {
                        this.googleBilling = new GoogleBillingParams();
                    }

                    // This is the last case in the switch, so no break is needed; control goes
                    // back to the loop to read the next tag.
                    input.readMessage(this.googleBilling);
            }
        }

        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.quoteId.equals("")) {
            output.writeString(1, this.quoteId);
        }

        if (this.productId != 0L) {
            output.writeInt64(2, this.productId);
        }

        if (this.payChannelId != 0L) {
            output.writeInt64(3, this.payChannelId);
        }

        if (this.payType != 0) {
            output.writeInt32(4, this.payType);
        }

        if (!this.originalAmount.equals("")) {
            output.writeString(5, this.originalAmount);
        }

        if (!this.discountAmount.equals("")) {
            output.writeString(6, this.discountAmount);
        }

        if (!this.payAmount.equals("")) {
            output.writeString(7, this.payAmount);
        }

        if (!this.renewAmount.equals("")) {
            output.writeString(8, this.renewAmount);
        }

        if (!this.currencyCode.equals("")) {
            output.writeString(9, this.currencyCode);
        }

        if (!this.payProductId.equals("")) {
            output.writeString(10, this.payProductId);
        }

        if (this.googleBilling != null) {
            output.writeMessage(11, this.googleBilling);
        }

        // Runs after every numbered field of this class has been written.
        super.writeTo(output);
    }
}
