/*
 * Builds small toast-style views for text, success, failure and loading messages and shows them
 * either as a system Toast or inside a dialog that cannot be cancelled. createView picks a layout
 * and an icon from the ToastType and, for Loading, starts a rotation tied to the view's window
 * attachment; show and createLoadingDialog both build on it. Errors raised while showing are
 * caught, so callers never see them.
 */
package toast;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.NoWhenBranchMatchedException;

import com.obsator.base_view.R;

import kotlin.jvm.internal.Intrinsics;
import app.toast.ToastCompat;
import kotlin.NotImplementedError;
import app.log.Logger2;

public abstract class AigcToast {
   public static final Logger2 LOG = new Logger2("AigcToast");

   /**
    * Text uses the text-only layout and every other type uses the icon layout, which must contain
    * icon_iv. parent only supplies layout parameters because the view is inflated without
    * attaching to it.
    */
   public static View createView(Context context, CharSequence msg, ToastType type, ViewGroup parent) {
      int layoutId;
      switch(type) {
      case Text:
         layoutId = R.layout.view_aigc_toast_text;
         break;
      default:
         layoutId = R.layout.view_aigc_toast_with_icon;
         break;
      }

      View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
      ((TextView)view.findViewById(R.id.text_view)).setText(msg);
      if (type != ToastType.Text) {
         ImageView imageView = (ImageView)view.findViewById(R.id.icon_iv);
         int iconId;
         switch(type) {
         case Text:
            // Unreachable, since Text was filtered out by the enclosing check.
            throw new NotImplementedError("An operation is not implemented.");
         case Succeed:
            iconId = R.drawable.ic_toast_success;
            break;
         case Failed:
            iconId = R.drawable.ic_aigc_toast_failed;
            break;
         case Loading:
            iconId = R.drawable.ic_aigc_toast_loading;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         imageView.setImageResource(iconId);
         if (type == ToastType.Loading) {
            // spin the loading icon endlessly
            final ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(imageView, "rotation", 0.0F, -359.0F);
            // Each turn is -359 degrees over 1500 ms with a linear interpolator, so the icon
            // rotates counter-clockwise at constant speed.
            rotateAnim.setRepeatCount(-1);
            rotateAnim.setDuration(1500L);
            rotateAnim.setInterpolator(new LinearInterpolator());
            rotateAnim.start();
            imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
               @Override
               public void onViewAttachedToWindow(View v) {
                  // Cancelling on detach stops the animation while the view is off a window; this
                  // restarts it when the view is attached again.
                  if (!rotateAnim.isStarted()) {
                     rotateAnim.start();
                  }
               }

               @Override
               public void onViewDetachedFromWindow(View v) {
                  rotateAnim.cancel();
               }
            });
         }
      }

      return view;
   }

   /**
    * msgResId must name a string resource. The dialog cannot be cancelled, so the caller must
    * dismiss it.
    */
   public static final Dialog createLoadingDialog(Context context, int msgResId) {
      String msg = context.getString(msgResId);
      Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
      Dialog dialog = new Dialog(context, R.style.DialogTranslucentNoTitle);
      Window window = dialog.getWindow();
      WindowManager.LayoutParams params = null;
      View decorView;
      if (window != null) {
         decorView = window.getDecorView();
      } else {
         decorView = null;
      }

      // The decor view serves only as the inflation parent for layout parameters.
      ViewGroup parent = decorView instanceof ViewGroup ? (ViewGroup)decorView : null;
      View contentView = createView(context, msg, ToastType.Loading, parent);
      // -2 is wrap content and gravity 17 centers the view within the dialog.
      FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(-2, -2);
      contentParams.gravity = 17;
      dialog.setContentView(contentView, contentParams);
      Window dialogWindow = dialog.getWindow();
      if (dialogWindow != null) {
         Window attrWindow = dialog.getWindow();
         if (attrWindow != null) {
            WindowManager.LayoutParams attributes = attrWindow.getAttributes();
            if (attributes != null) {
               // No dimming behind the dialog.
               attributes.dimAmount = 0.0F;
               // take over the window flags of the hosting activity
               if (context instanceof Activity) {
                  Window flagWindow = dialog.getWindow();
                  if (flagWindow != null) {
                     WindowManager.LayoutParams flagAttributes = flagWindow.getAttributes();
                     if (flagAttributes != null) {
                        flagAttributes.flags = ((Activity)context).getWindow().getAttributes().flags;
                     }
                  }
               }
               params = attributes;
            }
         }

         dialogWindow.setAttributes(params);
      }

      dialog.setCancelable(false);

      try {
         // Failures while showing are swallowed and the dialog is still returned.
         dialog.show();
      } catch (Exception e) {
      }

      return dialog;
   }

    public static final void show(Context context, String msg, ToastType type) {
        // Throws when msg is null.
        Intrinsics.checkNotNullParameter(msg, "msg");
        View view = createView(context, msg, type, null);

        try {
            Toast toast = new Toast(context);
            // Centered with no offset; duration 0 is the short toast length.
            toast.setGravity(17, 0, 0);
            toast.setView(view);
            toast.setDuration(0);
            // Applied to the configured toast before it is shown.
            ToastCompat.fixToast(toast);
            toast.show();
        } catch (Exception e) {
            String message = e.getMessage();
            // Failures are logged with the message and exception instead of propagating.
            LOG.logFormattedPair(5, "创建 Toast 异常: {}", message, e);
        }
    }

}
