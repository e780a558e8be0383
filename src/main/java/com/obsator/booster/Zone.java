/*
 * Holds a name and a display string as a Parcelable, kotlinx-serializable value with equality on
 * both fields. A mask constructor empties any field whose bit is clear. ServiceGameInfo writes
 * zones inline through writeToParcel.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import app.serviceinfo.BoosterParcelCreator;
import app.serviceinfo.ZoneCompanion;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class Zone implements Parcelable {
   public static final ZoneCompanion Companion = new ZoneCompanion();
   public final String name;
   public final String display;
   /**
    * Passes 5 to the shared BoosterParcelCreator class.
    */
   public static final Creator<Zone> CREATOR = new BoosterParcelCreator(5);

   public Zone(String name, String display) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(display, "display");
      this.name = name;
      this.display = display;
   }

   // A clear bit in the mask leaves the matching field empty.
   public Zone(int mask, String name, String display) {
      // Bit 1 keeps name and bit 2 keeps display, so mask 2 gives name "" with display kept. No
      // null checks run on this path.
      if ((mask & 1) == 0) {
         this.name = "";
      } else {
         this.name = name;
      }

      if ((mask & 2) == 0) {
         this.display = "";
      } else {
         this.display = display;
      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Zone) {
            Zone zone = (Zone)other;
            if (!Intrinsics.areEqual(this.name, zone.name) || !Intrinsics.areEqual(this.display, zone.display)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // For example, name "a" (hash 97) and display "" (hash 0) give 97 * 31 + 0 = 3007.
      int hash = this.name.hashCode();
      return this.display.hashCode() + hash * 31;
   }

   @Override
   public final String toString() {
      return "Zone(name=" + this.name + ", display=" + this.display + ")";
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "dest");
      // Name, then display, with no header. A reader must use the same order.
      parcel.writeString(this.name);
      parcel.writeString(this.display);
   }
}
