/*
 * Holds a language row's text view and check image. They are looked up once, when the holder is
 * created.
 */
package app.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsator.R

internal class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val languageView: TextView = itemView.findViewById(R.id.tv_language)
    val checkView: ImageView = itemView.findViewById(R.id.iv_check)
}
