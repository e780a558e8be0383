/*
 * Renders tool names as single-line, centred text cells built in code, with text cut off by an
 * ellipsis at the end. Cell width comes from the tool count: up to three tools share maxWidth
 * evenly, and more tools each get fixedWidth. Both widths must be set before binding.
 */
package app.booster.ui2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.banner.ItemClickListener
import com.obsator.R
import com.obsator.booster.GameTool

class ToolNameAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var tools: List<GameTool> = emptyList();
    var maxWidth: Int = 0
    var fixedWidth: Int = 0
    var text: String? = null

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        // WRAP_CONTENT is only the starting width, because onBindViewHolder overwrites it.
        return GameViewHolder(TextView(p0.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(resources.getColor(R.color.main_color))
            isSingleLine = true
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            textSize = 12f
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val game = holder as GameViewHolder
        val nameView = game.itemView as TextView
        nameView.text = tools[position].name
        // ItemClickListener's kind 3 is this adapter's tool click: it reports the click and opens the
        // tool's link, reading tools when clicked.
        nameView.setOnClickListener(ItemClickListener(this, position, 3))
        // For example, maxWidth 300 with 3 tools gives 100 each, and 4 tools use fixedWidth.
        // Binding only happens when tools is non-empty, so the division never divides by zero.
        // coerceAtLeast keeps a negative maxWidth at 0.
        val width = if (tools.size <= 3) (maxWidth / tools.size).coerceAtLeast(0) else fixedWidth
        game.itemView.layoutParams.width = width
    }

    override fun getItemCount() = tools.size
}
