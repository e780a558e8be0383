/*
 * Single-argument function object whose kind, fixed at construction, picks one of several bodies
 * in invoke. Shared static instances cover the common kinds. DiagReporter.escape uses escapeDollar
 * to escape '$' in each list element.
 */
package diag.report;

import androidx.compose.ui.input.pointer.HoverIconModifierNode;

import kotlin.jvm.functions.Function1;

import java.io.File;

import model.Item;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import strings.StringUtils;

public final class DispatchLambda extends Lambda implements Function1 {
   public static final DispatchLambda escapeDollar = new DispatchLambda(1, 0);
   public static final DispatchLambda itemValue = new DispatchLambda(1, 2);
   public static final DispatchLambda isFileChecked = new DispatchLambda(1, 3);
   public static final DispatchLambda exists = new DispatchLambda(1, 4);
   public static final DispatchLambda isFile = new DispatchLambda(1, 5);
   public static final DispatchLambda absolutePath = new DispatchLambda(1, 6);
   // Selects which function body this instance runs
   public final int kind;

   public DispatchLambda(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   /**
    * Always builds kind 1, whatever ref is passed.
    */
   public DispatchLambda(Ref.ObjectRef ref) {
      super(1);
      this.kind = 1;
   }

   @Override
   public final Object invoke(Object value) {
      // kind 0 escapes '$', 1 returns true for any HoverIconModifierNode, 2 reads an Item's value,
      // 3 and 5 test File.isFile, 4 tests File.exists, and 6 or any other kind returns the
      // absolute path. Every kind except 0 casts its argument and throws ClassCastException on the
      // wrong type.
      switch (this.kind) {
         case 0:
            // String.valueOf lets a null element through as "null" instead of throwing.
            return StringUtils.replace(String.valueOf(value), "$", "\\$");
         case 1:
            ((HoverIconModifierNode)value).getClass();
            return true;
         case 2:
            Intrinsics.checkNotNullParameter((Item)value, "");
            return ((Item)value).value;
         case 3:
            Intrinsics.checkNotNullParameter((File)value, "");
            return ((File)value).isFile();
         case 4:
            return Boolean.valueOf(((File)value).exists());
         case 5:
            return Boolean.valueOf(((File)value).isFile());
         default:
            return ((File)value).getAbsolutePath();
      }
   }
}
