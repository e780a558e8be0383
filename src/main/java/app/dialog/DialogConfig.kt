package app.dialog

import android.view.View

import com.obsator.base_view.R

/**
 * 对话框配置
 */
data class DialogConfig(
    val title: String? = null,
    val message: String? = null,
    val customView: View? = null,
    val buttons: List<DialogButton>,
    val cancelable: Boolean = false,
    val backgroundColor: Int = -1,
    val titleTextColor: Int = R.color.black_87,
    val messageTextColor: Int = R.color.black_60,
    val backgroundType: BackgroundType = BackgroundType.NORMAL,
    val closeIcon: Boolean = false
)
