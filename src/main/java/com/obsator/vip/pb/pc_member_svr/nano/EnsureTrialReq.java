/*
 * Request message carrying an optional CommonReq and a trialEligible flag, encoded and decoded in
 * the protobuf nano format, with Gson names for JSON. A null common or a false flag is left out of
 * the output. A parsed message that lacks them therefore looks the same as one built with those
 * defaults.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EnsureTrialReq extends MessageNano {
   private static volatile EnsureTrialReq[] _emptyArray;
   @SerializedName("common")
   public CommonReq common;
   @SerializedName("trial_eligible")
   public boolean trialEligible;

   public EnsureTrialReq() {
      this.common = null;
      this.trialEligible = false;
      this.cachedSize = -1;
   }

   @Override
   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.common != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(1, this.common);
      }

      // A true flag costs 2 bytes, one tag byte and one varint byte, and a false flag costs
      // nothing.
      if (this.trialEligible) {
         size += CodedOutputByteBufferNano.computeBoolSize(2, this.trialEligible);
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

         // Tag 10 is field 1, length-delimited, and an existing common is merged into rather than
         // replaced. Tag 16 is field 2 as a varint.
         if (tag == 10) {
            if (this.common == null) {
               this.common = new CommonReq();
            }

            input.readMessage(this.common);
         } else if (tag == 16) {
            this.trialEligible = input.readBool();
         } else if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
         }
      }
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.common != null) {
         output.writeMessage(1, this.common);
      }

      if (this.trialEligible) {
         output.writeBool(2, this.trialEligible);
      }

      super.writeTo(output);
   }
}
