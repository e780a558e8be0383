package diag.report;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.Executor;

import reflect.DeclarationContainer;

import runtime.FunctionReferenceBase;
import runtime.Intrinsics;
import runtime.Reflection;

public final class InitBuglyReference extends FunctionReferenceBase implements Function0 {
   public InitBuglyReference(int arity, Object receiver) {
      super(arity, receiver);
   }

   @Override
   public final String getName() {
      return "initBugly";
   }

   @Override
   public final DeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(DiagCore.class);
   }

   @Override
   public final String getSignature() {
      return "initBugly()V";
   }

   @Override
   public final Object invoke() {
      Context context = DiagCore.getContext();
      Executor executor = DiagCore.executor;
      if (executor != null) {
         executor.execute(new StartupTask(context, 0));
         return Unit.INSTANCE;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("executor");
         throw null;
      }
   }
}
