/*
 * Response message with a result code, error text and two 64-bit values named for trial grant and
 * expiry. It is converted to and from the protobuf nano binary format, and to JSON through Gson
 * names. computeSerializedSize and writeTo apply the same skip rules, leaving out zeros and empty
 * text. mergeFrom fills the fields back from bytes and leaves any absent field at its constructor
 * default.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EnsureTrialRsp extends MessageNano {
   private static volatile EnsureTrialRsp[] _emptyArray;
   @SerializedName("retcode")
   public int retcode;
   @SerializedName("errmsg")
   public String errmsg;
   @SerializedName("trial_granted_at")
   public long trialGrantedAt;
   @SerializedName("trial_expires_at")
   public long trialExpiresAt;

   /**
    * errmsg starts as "" because the size and write code call equals on it, so null would throw
    * there.
    */
   public EnsureTrialRsp() {
      this.retcode = 0;
      this.errmsg = "";
      this.trialGrantedAt = 0L;
      this.trialExpiresAt = 0L;
      this.cachedSize = -1;
   }

   @Override
   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.retcode != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
      }

      if (!this.errmsg.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
      }

      // The int64 fields use plain varints. A value of 0 is skipped, a small positive value takes
      // a few bytes, and any negative value takes ten bytes plus the tag.
      if (this.trialGrantedAt != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(3, this.trialGrantedAt);
      }

      if (this.trialExpiresAt != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(4, this.trialExpiresAt);
      }

      return size;
   }

   @Override
   public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }

         // Tags 24 and 32 are fields 3 and 4 as varints. These field numbers must stay in step
         // with the numbers passed to the write and size calls, or values land in the wrong
         // fields.
         if (tag == 8) {
            this.retcode = input.readInt32();
         } else if (tag == 18) {
            this.errmsg = input.readString();
         } else if (tag == 24) {
            this.trialGrantedAt = input.readInt64();
         } else if (tag == 32) {
            this.trialExpiresAt = input.readInt64();
         } else if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
         }
      }
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.retcode != 0) {
         output.writeInt32(1, this.retcode);
      }

      if (!this.errmsg.equals("")) {
         output.writeString(2, this.errmsg);
      }

      if (this.trialGrantedAt != 0L) {
         output.writeInt64(3, this.trialGrantedAt);
      }

      if (this.trialExpiresAt != 0L) {
         output.writeInt64(4, this.trialExpiresAt);
      }

      super.writeTo(output);
   }
}
