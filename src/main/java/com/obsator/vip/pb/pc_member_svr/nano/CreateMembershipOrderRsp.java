/*
 * Holds the reply to a membership order request as eleven fields that are read from and written to
 * the protobuf nano binary format; the Gson names give the snake_case JSON keys. A caller fills
 * the public fields, and the library sizes the message through computeSerializedSize and then
 * emits it through writeTo. Parsing goes the other way through mergeFrom. Any scalar or string
 * field equal to its default (0, 0L or ""), and a null googleBilling, is left off the wire. A
 * reader therefore cannot tell an unset field from one set to its default.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class CreateMembershipOrderRsp extends MessageNano {
   private static volatile CreateMembershipOrderRsp[] _emptyArray;
   @SerializedName("retcode")
   public int retcode;
   @SerializedName("errmsg")
   public String errmsg;
   @SerializedName("order_id")
   public String orderId;
   @SerializedName("amount")
   public String amount;
   @SerializedName("currency_code")
   public String currencyCode;
   @SerializedName("pay_type")
   public int payType;
   @SerializedName("pay_url")
   public String payUrl;
   @SerializedName("pay_channel_id")
   public long payChannelId;
   @SerializedName("pay_product_id")
   public String payProductId;
   @SerializedName("google_billing")
   public GoogleBillingParams googleBilling;
   @SerializedName("subscription_id")
   public String subscriptionId;

   /**
    * String fields start as "" rather than null because the size and write methods call equals on
    * them, so assigning null to any of them makes those methods throw NullPointerException. A
    * cachedSize of -1 marks the size as not yet computed.
    */
   public CreateMembershipOrderRsp() {
      this.retcode = 0;
      this.errmsg = "";
      this.orderId = "";
      this.amount = "";
      this.currencyCode = "";
      this.payType = 0;
      this.payUrl = "";
      this.payChannelId = 0L;
      this.payProductId = "";
      this.googleBilling = null;
      this.subscriptionId = "";
      this.cachedSize = -1;
   }

   @Override
   public final int computeSerializedSize() {
      // Each test below must match the one in writeTo for the same field, or the cached size will
      // disagree with the bytes actually written. For example, a retcode of 5 adds 2 bytes, one
      // tag byte and one varint byte. A negative retcode adds 11 bytes, because int32 values are
      // sign-extended to a ten-byte varint.
      int size = super.computeSerializedSize();
      if (this.retcode != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
      }

      if (!this.errmsg.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
      }

      if (!this.orderId.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(3, this.orderId);
      }

      if (!this.amount.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(4, this.amount);
      }

      if (!this.currencyCode.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(5, this.currencyCode);
      }

      if (this.payType != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(6, this.payType);
      }

      if (!this.payUrl.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(7, this.payUrl);
      }

      if (this.payChannelId != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(8, this.payChannelId);
      }

      if (!this.payProductId.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(9, this.payProductId);
      }

      if (this.googleBilling != null) {
         // The nested size covers the tag, the length prefix and the GoogleBillingParams body.
         size += CodedOutputByteBufferNano.computeMessageSize(10, this.googleBilling);
      }

      if (!this.subscriptionId.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(11, this.subscriptionId);
      }

      return size;
   }

   @Override
   public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads tags until the end of input, where readTag gives 0. Each tag is the field number
      // shifted left three bits OR'd with the wire type, so 8 is field 1 as a varint and 18 is
      // field 2 as length-delimited. When a scalar or string field appears twice, the last value
      // wins.
      while(true) {
         int tag = input.readTag();
         switch(tag) {
         case 0:
            return this;
         case 8:
            this.retcode = input.readInt32();
            break;
         case 18:
            this.errmsg = input.readString();
            break;
         case 26:
            this.orderId = input.readString();
            break;
         case 34:
            this.amount = input.readString();
            break;
         case 42:
            this.currencyCode = input.readString();
            break;
         case 48:
            this.payType = input.readInt32();
            break;
         case 58:
            this.payUrl = input.readString();
            break;
         case 64:
            this.payChannelId = input.readInt64();
            break;
         case 74:
            this.payProductId = input.readString();
            break;
         // Tag 82 is field 10, length-delimited (10 << 3 | 2). An existing googleBilling is merged
         // into rather than replaced, following protobuf's merge rule for embedded messages.
         case 82:
            if (this.googleBilling == null) {
               this.googleBilling = new GoogleBillingParams();
            }

            input.readMessage(this.googleBilling);
            break;
         case 90:
            this.subscriptionId = input.readString();
            break;
         // Unrecognised fields are skipped and dropped, not kept. A false return, which happens on
         // an end-group tag, stops parsing and returns what has been read so far.
         default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields go out in ascending field-number order, using the same default-skipping tests as
      // computeSerializedSize.
      if (this.retcode != 0) {
         output.writeInt32(1, this.retcode);
      }

      if (!this.errmsg.equals("")) {
         output.writeString(2, this.errmsg);
      }

      if (!this.orderId.equals("")) {
         output.writeString(3, this.orderId);
      }

      if (!this.amount.equals("")) {
         output.writeString(4, this.amount);
      }

      if (!this.currencyCode.equals("")) {
         output.writeString(5, this.currencyCode);
      }

      if (this.payType != 0) {
         output.writeInt32(6, this.payType);
      }

      if (!this.payUrl.equals("")) {
         output.writeString(7, this.payUrl);
      }

      if (this.payChannelId != 0L) {
         output.writeInt64(8, this.payChannelId);
      }

      if (!this.payProductId.equals("")) {
         output.writeString(9, this.payProductId);
      }

      if (this.googleBilling != null) {
         output.writeMessage(10, this.googleBilling);
      }

      if (!this.subscriptionId.equals("")) {
         output.writeString(11, this.subscriptionId);
      }

      super.writeTo(output);
   }
}
