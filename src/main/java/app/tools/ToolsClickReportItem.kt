package app.tools

import app.report.DialogTags

/**
 * All four fields take part in the generated equals, hashCode and copy.
 */
data class ToolsClickReportItem(
    val eid: String, // 按钮标识
    val curLocation: String, // 标识按钮当前位置
    val reportElement: DialogTags, // 当前按钮的页面
    val moduleName: String // 自定义字段 模块id

)
