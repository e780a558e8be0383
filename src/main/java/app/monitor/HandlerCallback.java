/*
 * Handler callback whose behaviour is fixed by the mode given at construction. It returns true
 * only when it consumes a message, so Android then skips the Handler's own handleMessage.
 */
package app.monitor;

import android.os.Handler;
import android.os.Message;
import android.os.Process;

import app.pool.Recyclable;

public final class HandlerCallback implements Handler.Callback {
   public final int mode;

   public HandlerCallback(int mode) {
      this.mode = mode;
   }

   @Override
   public boolean handleMessage(Message msg) {
      switch (mode) {
         case 0:
            // In mode 0, message 1 logs and then ends the current process, so nothing after it
            // runs.
            if (msg.what == 1) {
               com.bumptech.glide.g_2.k("Matrix.WarmUpService", "Suicide.");
               Process.killProcess(Process.myPid());
               System.exit(0);
            }

            return false;
         case 1:
            // In mode 1, the obj of message 1 is taken as Recyclable and recycled, and the message
            // counts as handled.
            if (msg.what == 1) {
               ((Recyclable) msg.obj).recycle();
               return true;
            }

            return false;
         default:
            // payloads of these messages are rejected
            if (msg.what == 0) {
               msg.obj.getClass();
               throw new ClassCastException();
            }

            if (msg.what == 1) {
               msg.obj.getClass();
               throw new ClassCastException();
            }

            return false;
      }
   }
}
