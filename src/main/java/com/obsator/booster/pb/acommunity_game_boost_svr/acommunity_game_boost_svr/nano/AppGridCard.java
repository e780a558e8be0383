/*
 * Encodes and decodes a nano protobuf message whose only field, number 1, is a repeated list of
 * AppItem messages. computeSerializedSize and writeTo loop over the same array with the same null
 * skips, so the reported size matches the bytes written. mergeFrom appends every item it reads to
 * those already held, and the array starts as AppItem's shared empty array.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AppGridCard extends MessageNano {
   private static volatile AppGridCard[] _emptyArray;
   @SerializedName("items")
   public AppItem[] items;

   public AppGridCard() {
      this.items = AppItem.emptyArray();
      // -1 marks the serialized size as not yet computed.
      this.cachedSize = -1;
   }

   @Override
   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.items != null && this.items.length > 0) {
         for(int i = 0; i < this.items.length; ++i) {
            AppItem item = this.items[i];
            if (item != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
         }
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

         // Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2, a length-delimited message.
         if (tag == 10) {
            // tag now holds the number of repeated entries that follow
            tag = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int index;
            if (this.items == null) {
               index = 0;
            } else {
               index = this.items.length;
            }

            // Example: with 2 items held and a run of 3 entries, merged has 5 slots; slots 0-1 are
            // copied and 2-4 are parsed.
            AppItem[] merged = new AppItem[tag + index];
            if (index != 0) {
               System.arraycopy(this.items, 0, merged, 0, index);
            }

            // Each entry but the last is followed by a readTag that consumes the next tag 10 of
            // the run; the last is read without one, so the outer loop's readTag sees the tag
            // after the run.
            for(; index < merged.length - 1; ++index) {
               merged[index] = new AppItem();
               input.readMessage(merged[index]);
               input.readTag();
            }

            merged[index] = new AppItem();
            input.readMessage(merged[index]);
            this.items = merged;
         } else if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
         }
      }
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.items != null && this.items.length > 0) {
         for(int i = 0; i < this.items.length; ++i) {
            AppItem item = this.items[i];
            if (item != null) {
               output.writeMessage(1, item);
            }
         }
      }

      super.writeTo(output);
   }
}
