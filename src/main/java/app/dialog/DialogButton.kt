package app.dialog

/**
 * 对话框按钮
 */
data class DialogButton(
    val text: String,
    val textColor: Int,
    val backgroundColor: Int,
    val onClick: (() -> Any?)?
)
