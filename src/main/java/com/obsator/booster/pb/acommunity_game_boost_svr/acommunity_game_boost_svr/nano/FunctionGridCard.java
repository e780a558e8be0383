/*
 * Nano protobuf message whose single field, number 1, is a repeated list of FunctionItem messages.
 * Sizing and writing walk the same array and skip null slots alike, keeping computeSerializedSize
 * equal to what writeTo emits. mergeFrom grows the array by each run of consecutive tag-10 entries
 * it finds, keeping earlier items in front.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FunctionGridCard extends MessageNano {
   private static volatile FunctionGridCard[] _emptyArray;
   @SerializedName("items")
   public FunctionItem[] items;

   public FunctionGridCard() {
      this.items = FunctionItem.emptyArray();
      // -1 means the size has not been cached yet.
      this.cachedSize = -1;
   }

   @Override
   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.items != null && this.items.length > 0) {
         for(int i = 0; i < this.items.length; ++i) {
            FunctionItem item = this.items[i];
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

         if (tag == 10) {
            // tag now holds the number of repeated entries that follow
            tag = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int index;
            if (this.items == null) {
               index = 0;
            } else {
               index = this.items.length;
            }

            // Example: an empty array and a run of 4 entries gives 4 slots with no copy; a later
            // run of 2 grows it to 6, copying the first 4.
            FunctionItem[] merged = new FunctionItem[tag + index];
            if (index != 0) {
               System.arraycopy(this.items, 0, merged, 0, index);
            }

            // The readTag inside the loop steps past the tag 10 before each next entry; it is left
            // out after the final entry so the outer loop reads the following tag itself.
            for(; index < merged.length - 1; ++index) {
               merged[index] = new FunctionItem();
               input.readMessage(merged[index]);
               input.readTag();
            }

            merged[index] = new FunctionItem();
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
            FunctionItem item = this.items[i];
            if (item != null) {
               output.writeMessage(1, item);
            }
         }
      }

      super.writeTo(output);
   }
}
