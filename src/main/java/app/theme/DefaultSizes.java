/*
 * Creates shared size constants once, at class load: a SplashUserState built from a 50% SizeSpec
 * with sizes 16 and 0, plus standalone sizes 4 and 12.
 */
package app.theme;

import app.ui.compose.SplashUserState;

import shape.PercentSize;
import shape.SizeFactory;
import shape.SizeSpec;

public abstract class DefaultSizes {
   public static final SplashUserState DEFAULT_PADDING;
   public static final SizeSpec DEFAULT_SIZE;
   public static final SizeSpec DEFAULT_SPACING;

   static {
      SizeSpec circle = SizeFactory.CIRCLE;
      // The same 50% instance fills all four slots of the SizeSpec used for DEFAULT_PADDING.
      PercentSize half = new PercentSize(50);
      DEFAULT_PADDING = new SplashUserState(new SizeSpec(half, half, half, half), SizeFactory.of(16), SizeFactory.of(0), 17);
      DEFAULT_SIZE = SizeFactory.of(4);
      DEFAULT_SPACING = SizeFactory.of(12);
   }
}
