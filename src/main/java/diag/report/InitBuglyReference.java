/*
 * Callable reference to a no-argument initBugly function on DiagCore. Its name, owner and
 * signature methods describe that function to Kotlin reflection. Invoking it queues a StartupTask
 * with the DiagCore context on DiagCore.scheduler.
 */
package diag.report;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.Executor;

import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class InitBuglyReference extends FunctionReference implements Function0 {
   public InitBuglyReference(int arity, Object receiver) {
      super(arity, receiver);
   }

   @Override
   public final String getName() {
      return "initBugly";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(DiagCore.class);
   }

   @Override
   public final String getSignature() {
      return "initBugly()V";
   }

   @Override
   public final Object invoke() {
      Context context = DiagCore.getContext();
      Executor executor = DiagCore.scheduler;
      // DiagCore.scheduler must be set before invoke. If it is null, the call throws an
      // uninitialized-property error naming "executor" instead of running the task.
      if (executor != null) {
         executor.execute(new StartupTask(context, 0));
         return Unit.INSTANCE;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("executor");
         throw null;
      }
   }
}
