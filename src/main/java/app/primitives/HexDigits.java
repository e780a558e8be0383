package app.primitives;

import java.util.Arrays;

/**
 * Lookup table from ASCII code to digit value, for bases up to 36.
 */
public abstract class HexDigits {
   // Digit value of each ASCII character ('0'-'9', 'A'-'Z', 'a'-'z'), or -1 if it is not a digit.
   public static final byte[] DIGIT_VALUES = new byte[128];

   static {
      Arrays.fill(DIGIT_VALUES, (byte)-1);

      int index;
      byte next;
      for(index = 0; index < 10; index = next) {
         next = (byte)(index + 1);
         DIGIT_VALUES[index + 48] = (byte)index;
         index = next;
      }

      // Upper and lower case map to the same values. For example, 'B' (66) and 'b' (98) both give
      // 11.
      for(index = 0; index < 26; index = next) {
         next = (byte)(index + 1);
         byte[] values = DIGIT_VALUES;
         byte value = (byte)(index + 10);
         values[index + 65] = value;
         DIGIT_VALUES[index + 97] = value;
      }

   }
}
