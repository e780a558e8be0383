/*
 * Posts callback tasks onto the Android main thread through one Handler bound to the main Looper,
 * created when the class loads. Both methods return at once without posting when the callback is
 * null. Otherwise the posted task runs later on the main thread, not during the call.
 */
package app.info;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.g;

import io.bidmachine.iab.vast.e;

import callbacks.FlagSupplier;

public abstract class MainThreadPoster {
     public static final Handler mainHandler = new Handler(Looper.getMainLooper());

     /**
      * 发送带有状态码的消息到主线程
      *
      * @param callback 回调接口，若为null则直接返回
      * @param level 状态码
      * @param message 要发送的消息字符串
      */
     public static void postWithLevel(FlagSupplier callback, int level, String message) {
          if (callback == null) {
               return;
          }
          // 向主线程发送带状态码和消息的任务
          mainHandler.post(new g(callback, level, message, 8, false));
     }

     /**
      * 发送普通消息到主线程
      *
      * @param callback 回调接口，若为null则直接返回
      * @param message 要发送的消息字符串
      */
     public static void postMessage(FlagSupplier callback, String message) {
          if (callback == null) {
               return;
          }
          // 向主线程发送普通消息任务
          mainHandler.post(new e(callback, message, false, 7));
     }
}
