// Roles of LoginClickHandler that nothing builds or calls, set aside unchanged (out of the build).
package app.login

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.compose.runtime.w1_2
import androidx.lifecycle.lifecycleScope
import com.dalbemex.sysavik.BaseActivity
import com.obsator.R
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.LoginListenerProxy
import com.renrinex.android.asdk.core.login.task.LoginTask
import com.renrinex.android.asdk.core.net.entity.LoginMethod
import app.format.AigcToastUtil
import app.brawl.tagdialog.TagDialogHolder
import app.login.webview.WebViewLoginTask
import login.LoginDialogTask
import google.login.GoogleOriginLoginTask
import visitor.VisitorLoginTask
import hf0.CoroutineBuilders
import app.core.PZActivityManager
import java.text.SimpleDateFormat
class LoginClickHandlerRoles(
    val owner: Any,
    val loginId: String,
    val kind: Int,
    val payload: Any,
) {
    fun onClick(view: View) {
        when (kind) {
            else -> {
                val et = owner as EditText
                val view = payload as ImageView

                TagDialogHolder.logger.log(3, "do change tag. ${et.text?.toString()}")
                val context = view.context
                val loadingItem = AigcToastUtil.createLoadingDialog(context, R.string.brvah_loading)
                // Null text becomes an empty string, so the bind always receives a non-null input.
                val input = et.text?.toString() ?: ""
                TagDialogHolder.logger.log(4, "doBind, start bind, input: $input")
                val activity = PZActivityManager.getTopActivity()
                // The coroutine starts only when the current activity is a BaseActivity. Otherwise
                // no coroutine is launched.
                val lifecycleOwner = activity?.let { it as? BaseActivity }?.lifecycleScope
                lifecycleOwner?.let {
                    CoroutineBuilders.launch(
                        it,
                        null,
                        null,
                        w1_2(loginId, input, loadingItem, context, et, null, 17),
                        3,
                    )
                }
            }
        }
    }
}
