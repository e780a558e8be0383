/*
 * Holds the resume state for AppBootstrap.restoreUser. invokeSuspend stores the value it receives,
 * sets the top bit of state, and calls restoreUser again with this continuation.
 */
package app.init;

import app.account.GameSyncRepository;

  // Continuation state of AppBootstrap.restoreUser.
  public final class BootContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
     public int state;
     public Object result;
     public GameSyncRepository request;

      public BootContinuation(kotlin.coroutines.Continuation continuation) {
         super(continuation);
      }

      @Override
      public final Object invokeSuspend(Object obj) {
         this.result = obj;
         // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits. For
         // example, 1 becomes 0x80000001.
         this.state = this.state | Integer.MIN_VALUE;
         return AppBootstrap.INSTANCE.restoreUser(null, this);
      }
   }
