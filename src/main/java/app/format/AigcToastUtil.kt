/*
 * Builds small message views with a type-dependent icon and shows them either as a centered short
 * Toast or as a non-cancelable, undimmed Dialog. Both display paths inflate their view through
 * createToastView. For the loading type, that view carries an endlessly rotating icon whose
 * animation is cancelled when the view leaves its window and restarted when it is attached again.
 * Display failures are swallowed by the dialog path and logged at warning level by the toast path.
 */
package app.format

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.obsator.base_view.R

import app.toast.ToastCompat
import toast.ToastType

import app.log.VerificationLogger

/**
 * Since the class is abstract and has only a companion, it is used only through the static
 * members.
 */
abstract class AigcToastUtil {
    companion object {
        /**
         * 创建带有图标的 Toast 布局
         */
        @JvmStatic
        fun createToastView(context: Context, msg: CharSequence?, type: ToastType, parent: ViewGroup?): View {
            // Text gets the text-only layout, and every other type gets the layout that has an
            // icon.
            val toastLayout = when (type) {
                ToastType.Text -> R.layout.view_aigc_toast_text
                else -> R.layout.view_aigc_toast_with_icon
            }
            // The parent only supplies layout parameters; attachToRoot is false, so the view is
            // returned unattached.
            val toastView = LayoutInflater.from(context).inflate(toastLayout, parent, false)
            toastView.findViewById<TextView>(R.id.text_view).text = msg
            if (type != ToastType.Text) {
                val iconView = toastView.findViewById<ImageView>(R.id.icon_iv)
                val iconRes = when (type) {
                    // This branch cannot be reached because of the enclosing check, but it keeps
                    // the when exhaustive.
                    ToastType.Text -> throw NoWhenBranchMatchedException()
                    ToastType.Failed -> R.drawable.ic_aigc_toast_failed
                    ToastType.Loading -> R.drawable.ic_aigc_toast_loading
                    ToastType.Succeed -> {
                        R.drawable.ic_toast_success
                    }
                }
                iconView.setImageResource(iconRes)

                if (type == ToastType.Loading) {
                    // Each turn rotates counterclockwise from 0 to -359 degrees over 1500 ms,
                    // repeating without end at constant speed. Ending one degree short of a full
                    // turn means the last frame differs from the first frame at 0.
                    val animation = ObjectAnimator.ofFloat(iconView, "rotation", 0f, -359f).apply {
                        repeatCount = ObjectAnimator.INFINITE
                        duration = 1500 // 根据需求调整
                        interpolator = LinearInterpolator()
                    }
                    // The animation starts before the view is shown. The attach listener restarts
                    // it only when it is no longer started, which happens after a detach has
                    // cancelled it.
                    animation.start()
                    iconView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            if (!animation.isStarted) animation.start()
                        }

                        override fun onViewDetachedFromWindow(v: View) = animation.cancel()
                    })
                }
            }

            return toastView
        }

        /**
         * 创建一个带有加载动画图标的 Dialog，并在屏幕上显示。
         * @param context 上下文对象，用于获取资源和创建视图
         * @param msgResId 要显示的消息文本资源ID
         * @return 一个 Dialog 对象，用户可以用于管理弹窗的显示和关闭
         */
        @JvmStatic
        fun createLoadingDialog(context: Context,msgResId:Int,): Dialog {
            // 获取要显示的消息
            val msg = context.getString(msgResId)

            // 创建自定义对话框
            val toastDialog = Dialog(context, R.style.DialogTranslucentNoTitle)

            // 加载加载动画视图
            val toastView = createToastView(context, msg, ToastType.Loading, toastDialog.window?.decorView as? ViewGroup)

            // 设置视图的布局参数
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The view is sized to wrap its content and centered in the dialog's content area.
            layoutParams.gravity = Gravity.CENTER
            toastDialog.setContentView(toastView, layoutParams)

            // 设置对话框的窗口属性
            toastDialog.window?.attributes = toastDialog.window?.attributes?.apply {
                // 去掉背景遮罩
                dimAmount = 0f
                // 如果是 Activity 上下文，设置窗口标志
                if (context is Activity) {
                    // When the context is an Activity, the dialog window takes on that activity
                    // window's flags. Assigning the attributes back then also applies the zero dim
                    // amount.
                    toastDialog.window?.attributes?.flags = context.window.attributes.flags
                }
            }
            // 设置对话框不可取消
            toastDialog.setCancelable(false)
            // 显示对话框
            try {
                // If show throws, the exception is dropped, and the caller still gets the dialog
                // object, which is not showing.
                toastDialog.show()
            } catch (e: Exception) {
            }
            return toastDialog
        }

        /**
         * Resolves the string resource first; an invalid id fails here, before any view is built.
         */
        @JvmStatic
        fun showToastRes(context: Context, msgResId:Int,type: ToastType) {
            val msg = context.getString(msgResId)
            showToast(context,msg,type)
        }
        /**
         * 显示一个带有自定义图标和样式的 Toast 提示
         *
         * @param context 应用上下文
         * @param msg 要显示的消息
         * @param type Toast 类型，用于确定显示的图标
         *
         * 这个方法创建一个自定义的 Toast 视图，包括图标和文本，
         * 然后将其显示在屏幕上。它使用 [createToastView] 方法来构建
         * Toast 的视图，然后配置和显示 Toast。
         *
         * 使用示例：
         * ```
         * showToast(context, "操作成功", ToastType.Succeed)
         * ```
         */
        @JvmStatic
        fun showToast(context: Context, msg: CharSequence, type: ToastType) {
            // The view is built outside the try, so a failure in createToastView reaches the
            // caller instead of being logged.
            val toastView = createToastView(context, msg, type, null)
            try {
                Toast(context).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    view = toastView // 自定义视图
                    duration = Toast.LENGTH_SHORT // 显示时长
                    // fixToast receives the configured toast before show is called.
                    ToastCompat.fixToast(this)
                    show()
                }
            } catch (e: Exception) {
                // Any exception from configuring or showing the toast is logged at WARN level with
                // the exception attached, and it is not rethrown.
                logger.logWithArgs(e.message, "创建 Toast 异常: {}",Log.WARN,e)
            }
        }

        /**
         * Shared by all the static methods. It is created when the companion is initialized, so it
         * exists before showToast's catch block can use it.
         */
        @JvmField
        val logger = VerificationLogger("AigcToast")
    }
}
