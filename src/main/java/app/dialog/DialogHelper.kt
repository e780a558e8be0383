/*
 * Builds and shows a global AlertDialog from a DialogConfig, and keeps a reference to the most
 * recent one in the shared currentDialog. show first dismisses the tracked dialog, inflates
 * dialog_global, and fills in the background, close icon, title, message and buttons. It then
 * shows the dialog and sets its window size. showTwoButtonDialog and showSingleButtonDialog only
 * build a DialogConfig and pass it to show. currentDialog is assigned at the end of show and is
 * cleared by the dismiss listener only while it still points at that same dialog.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import display.Dimensions

import com.obsator.base_view.R

/**
 * 对话框帮助类
 */
public class DialogHelper {

    /**
     * currentDialog is static state shared by every caller, so each call to show replaces whatever
     * dialog was tracked before.
     */
    companion object {
        // 当前显示的弹窗
        var currentDialog: AlertDialog? = null

        /**
         * 显示弹窗
         */
        public fun show(context: Context, config: DialogConfig) {
            // 关闭已显示的弹窗
            currentDialog?.let {
                // A tracked dialog that is not showing, or whose decor view has no parent, is not
                // dismissed here; the next line only drops the reference to it.
                if (it.isShowing && it.window?.decorView?.parent != null) {
                    it.dismiss()
                }
            }
            currentDialog = null

            // 创建AlertDialog
            val dialog = AlertDialog.Builder(context, R.style.CustomDialogTheme).create()

            // 设置对话框内容
            val dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_global, null
            )

            // 设置背景（根据背景类型设置）
            val backgroundView = dialogView.findViewById<LinearLayout>(R.id.dialog_root_layout)
            // This when is an expression over BackgroundType, so it must cover every constant, and
            // a new BackgroundType value needs a branch here.
            val backgroundRes = when (config.backgroundType) {
                BackgroundType.NORMAL -> R.drawable.dialog_background
                BackgroundType.DARK -> R.drawable.bg_top
            }
            backgroundView.setBackgroundResource(backgroundRes)

            // 设置关闭图标
            val closeIconView = dialogView.findViewById<View>(R.id.dialog_close)
            closeIconView?.let {
                it.visibility = if (config.closeIcon) View.VISIBLE else View.GONE
                // Clicking the close icon dismisses whatever currentDialog holds at that moment,
                // which is this dialog unless a later show has replaced it.
                it.setOnClickListener { currentDialog?.dismiss() }
            }

            // 设置标题
            val titleView = dialogView.findViewById<TextView>(R.id.dialog_title)
            // A null title hides the view, while an empty string keeps it visible. titleTextColor
            // is a color resource id that is resolved through getColor.
            config.title?.let {
                titleView.text = it
                // 设置标题颜色
                val titleColor = context.getColor(config.titleTextColor)
                titleView.setTextColor(titleColor)
                titleView.visibility = View.VISIBLE
            } ?: run {
                titleView.visibility = View.GONE
            }

            // 设置消息
            val messageView = dialogView.findViewById<TextView>(R.id.dialog_message)
            // The message follows the same rule as the title: null hides it, and messageTextColor
            // is a resource id that is resolved before use.
            config.message?.let {
                messageView.text = it
                // 设置消息颜色
                val messageColor = context.getColor(config.messageTextColor)
                messageView.setTextColor(messageColor)
                messageView.visibility = View.VISIBLE
            } ?: run {
                messageView.visibility = View.GONE
            }

            // 设置自定义内容
            val customContainer = dialogView.findViewById<FrameLayout>(R.id.dialog_custom_container)
            customContainer.visibility = View.GONE

            // 设置按钮
            val buttonContainer = dialogView.findViewById<LinearLayout>(R.id.dialog_button_container)
            buttonContainer.removeAllViews()

            // Buttons are added in list order, so in showTwoButtonDialog the confirm button comes
            // before the cancel button.
            config.buttons.forEach { buttonConfig ->
                val button = Button(context)
                button.text = buttonConfig.text
                // 设置按钮文字颜色
                button.setTextColor(buttonConfig.textColor )
                // 设置按钮背景颜色
                val backgroundRes = when  {
                    // backgroundColor is compared against color resource ids: blue_ff picks the
                    // blue drawable, gray_light picks the gray one, and any other value also falls
                    // back to blue.
                    buttonConfig.backgroundColor == R.color.blue_ff -> R.drawable.button_rounded_blue
                    buttonConfig.backgroundColor == R.color.gray_light -> R.drawable.button_rounded_gray
                    else -> R.drawable.button_rounded_blue
                }
                button.setBackgroundResource(backgroundRes)
                // 设置按钮布局参数
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val margin = Dimensions.dpToPx(context, 8)
                layoutParams.setMargins(0, margin, 0, margin)
                button.layoutParams = layoutParams
                // 设置按钮高度和文字大小（高度48dp，字体16sp）
                val height = (48 * context.resources.displayMetrics.density).toInt()
                button.minHeight = height
                button.textSize = 16f
                button.typeface = android.graphics.Typeface.DEFAULT_BOLD
                buttonContainer.addView(button)
                // The button's callback runs before the dialog is dismissed. A null onClick only
                // dismisses, and the dismiss also fires the listener that clears currentDialog.
                button.setOnClickListener {
                    buttonConfig.onClick?.invoke()
                    dialog.dismiss()
                }
            }

            // 设置对话框属性
            dialog.setOnDismissListener {
                // This identity check keeps the dismissal of an older dialog, after a newer one
                // was shown, from clearing the newer reference.
                if (currentDialog === dialog) {
                    currentDialog = null
                }
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            // 显示对话框
            dialog.setView(dialogView)
            // The window attributes below are written after show(), on the window of the dialog
            // now showing.
            dialog.show()
            // 设置对话框大小
            dialog.window?.let {
                val params = it.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = params

                // 调整对话框大小
                val newParams = it.attributes
                newParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                val displayMetrics = context.resources.displayMetrics
                params.width = displayMetrics.widthPixels - Dimensions.dpToPx(context, 32) * 2 // 考虑边距
                // 设置背景
                it.setBackgroundDrawableResource(R.drawable.dialog_bg)
                it.attributes = newParams
            }

            // 保存当前对话框引用
            currentDialog = dialog
        }

        /**
         * 创建双按钮对话框
         */
        @JvmStatic
        public fun showTwoButtonDialog(
            context: Context,
            title: String? = null,
            message: String,
            confirmText: String,
            cancelText: String,
            onConfirm: () -> Any?,
            onCancel: (() -> Any?)? = null
        ) {
            // Only title, message and buttons are set, so every other DialogConfig field keeps its
            // default. The confirm button is white on blue, and the cancel button is black_60 on
            // gray.
            val config = DialogConfig(
                title = title,
                message = message,
                buttons = listOf(
                    DialogButton(
                        text = confirmText,
                        textColor = Color.WHITE,
                        backgroundColor = R.color.blue_ff,
                        onClick = onConfirm
                    ),
                    DialogButton(
                        text = cancelText,
                        textColor = context.getColor(R.color.black_60),
                        backgroundColor = R.color.gray_light,
                        onClick = onCancel
                    )
                )
            )
            show(context, config)
        }

        /**
         * 创建单按钮对话框
         */
        @JvmStatic
        public fun showSingleButtonDialog(
            context: Context,
            title: String,
            message: String,
            buttonText: String,
            onClick: (() -> Any?)?
        ) {
            // The close icon is enabled here, so the dialog can also be dismissed without running
            // the button's callback.
            val config = DialogConfig(
                title = title,
                message = message,
                buttons = listOf(
                    DialogButton(
                        text = buttonText,
                        textColor = Color.WHITE,
                        backgroundColor = R.color.blue_ff,
                        onClick = onClick
                    )
                ),
                closeIcon = true
            )
            show(context, config)
        }
    }
}
