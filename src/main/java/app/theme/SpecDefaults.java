/*
 * Defines fourteen shared TextStyleSpec constants, all built once in a static initializer from
 * packed unit values returned by ChannelConfig.bits. Each style pairs a font size with a line
 * height and a TextStyleKt weight. Only STYLE_1 passes a letter spacing other than bits(0), and
 * STYLE_9 is derived from STYLE_8 instead of being built directly.
 */
package app.theme;

import app.monitor5.ChannelConfig;

import unit.UnitMath;
import unit.UnitPreconditions;
import unit.UnitTrack;

import text.font.FontWeight;

import style.TextStyleSpec;

public abstract class SpecDefaults {
   public static final TextStyleSpec STYLE_1;
   public static final TextStyleSpec STYLE_10;
   public static final TextStyleSpec STYLE_11;
   public static final TextStyleSpec STYLE_12;
   public static final TextStyleSpec STYLE_13;
   public static final TextStyleSpec STYLE_14;
   public static final TextStyleSpec STYLE_2;
   public static final TextStyleSpec STYLE_3;
   public static final TextStyleSpec STYLE_4;
   public static final TextStyleSpec STYLE_5;
   public static final TextStyleSpec STYLE_6;
   public static final TextStyleSpec STYLE_7;
   public static final TextStyleSpec STYLE_8;
   public static final TextStyleSpec STYLE_9;

   static {
      FontWeight large = TextStyleKt.styleLarge;
      long size = ChannelConfig.bits(48);
      long lineHeight = ChannelConfig.bits(56);
      long spacing = ChannelConfig.bits(2);
      UnitTrack[] types = UnitMath.types;
      // Masking with 0xff00000000L keeps bits 32 to 39 of the packed value, which the code treats
      // as its unit type; zero there means Unspecified, so fail is called before any arithmetic on
      // the value.
      long spacingType = 0xff00000000L & spacing;
      if (spacingType == 0L) {
         UnitPreconditions.fail("Cannot perform operation for Unspecified type.");
      }

      // Negated letter spacing, keeping the unit type of the original value
      long negativeSpacing = ChannelConfig.pack(spacingType, -UnitMath.value(spacing));
      // STYLE_1 is the largest style: size 48 over line height 56, with the negated spacing, which
      // holds the negation of the numeric value packed by bits(2) under the same unit type.
      STYLE_1 = new TextStyleSpec(0L, size, large, negativeSpacing, 0, lineHeight, 16645977);
      // The remaining styles pass bits(0) as letter spacing and differ only in size, weight and
      // line height; for example, STYLE_2 is 32 over 38 with the light weight.
      STYLE_2 = new TextStyleSpec(0L, ChannelConfig.bits(32), TextStyleKt.styleLight, ChannelConfig.bits(0), 0, ChannelConfig.bits(38), 16645977);
      STYLE_3 = new TextStyleSpec(0L, ChannelConfig.bits(24), TextStyleKt.styleBold, ChannelConfig.bits(0), 0, ChannelConfig.bits(28), 16645977);
      STYLE_4 = new TextStyleSpec(0L, ChannelConfig.bits(20), TextStyleKt.styleBold, ChannelConfig.bits(0), 0, ChannelConfig.bits(24), 16645977);
      STYLE_5 = new TextStyleSpec(0L, ChannelConfig.bits(16), TextStyleKt.styleMedium, ChannelConfig.bits(0), 0, ChannelConfig.bits(20), 16645977);
      STYLE_6 = new TextStyleSpec(0L, ChannelConfig.bits(14), TextStyleKt.styleMedium, ChannelConfig.bits(0), 0, ChannelConfig.bits(18), 16645977);
      STYLE_7 = new TextStyleSpec(0L, ChannelConfig.bits(16), TextStyleKt.styleRegular, ChannelConfig.bits(0), 0, ChannelConfig.bits(20), 16645977);
      TextStyleKt.withSmallStyle(STYLE_7);
      STYLE_8 = new TextStyleSpec(0L, ChannelConfig.bits(14), TextStyleKt.styleRegular, ChannelConfig.bits(0), 0, ChannelConfig.bits(18), 16645977);
      // STYLE_9 is the only constant assigned from a withSmallStyle call, here applied to STYLE_8,
      // which is 14 over 18 with the regular weight.
      STYLE_9 = TextStyleKt.withSmallStyle(STYLE_8);
      STYLE_10 = new TextStyleSpec(0L, ChannelConfig.bits(12), TextStyleKt.styleRegular, ChannelConfig.bits(0), 0, ChannelConfig.bits(16), 16645977);
      TextStyleKt.withSmallStyle(STYLE_10);
      STYLE_11 = new TextStyleSpec(0L, ChannelConfig.bits(10), TextStyleKt.styleRegular, ChannelConfig.bits(0), 0, ChannelConfig.bits(14), 16645977);
      TextStyleKt.withSmallStyle(STYLE_11);
      // STYLE_12 to STYLE_14 are bold styles at sizes 16, 14 and 12; STYLE_13 uses line height 20,
      // where STYLE_8 at the same size uses 18.
      STYLE_12 = new TextStyleSpec(0L, ChannelConfig.bits(16), TextStyleKt.styleBold, ChannelConfig.bits(0), 0, ChannelConfig.bits(20), 16645977);
      STYLE_13 = new TextStyleSpec(0L, ChannelConfig.bits(14), TextStyleKt.styleBold, ChannelConfig.bits(0), 0, ChannelConfig.bits(20), 16645977);
      STYLE_14 = new TextStyleSpec(0L, ChannelConfig.bits(12), TextStyleKt.styleBold, ChannelConfig.bits(0), 0, ChannelConfig.bits(16), 16645977);
   }
}
