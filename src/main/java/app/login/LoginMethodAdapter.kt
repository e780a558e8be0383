/*
 * Feeds a RecyclerView in one of two modes, fixed at construction by kind. Kind 0 shows login
 * methods from items; source is the LoginActivity, and loginId is the id handed to each row's
 * LoginClickHandler. Kind 1 shows languages from source; loginId holds the code of the selected
 * language, and items holds the selection callback. The item count, bind and create steps each
 * branch on kind and cast the untyped fields to match, so a field of the wrong type fails with
 * ClassCastException.
 */
package app.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.R
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.net.entity.LoginMethod
import text.StringUtils
import v1.DisplayUtils
import v2.LanguageSelectionCallback
import app.language.LanguageInfo
import app.settings.LanguageViewHolder
import app.dialog.ClickHandler

// kind 0 lists login methods, otherwise languages
class LoginMethodAdapter private constructor(
    val kind: Int,
    val source: Any,
    var loginId: String,
    val items: Any,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts with an empty loginId and an empty ArrayList that backs the method rows.
     */
    constructor(activity: LoginActivity) : this(0, activity, "", ArrayList<LoginMethod>())

    /**
     * The callback lands in items, not in a list; the item count for this mode reads source.
     */
    constructor(languages: List<LanguageInfo>, initialAppCode: String, callback: LanguageSelectionCallback) : this(1, languages, initialAppCode, callback)

    override fun getItemCount(): Int =
        when (kind) {
            0 -> (items as ArrayList<LoginMethod>).size
            else -> (source as List<LanguageInfo>).size
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (kind) {
            0 -> {
                val ch = holder as ChannelViewHolder
                val items = items as ArrayList<LoginMethod>
                // A position past the end of the list leaves the row as it was.
                if (items.size > position) {
                    val method = items[position]
                    // loginId is read at bind time, so rows bound before it changes keep the old
                    // id in their click handler.
                    val id = loginId
                    val tv = ch.titleView
                    val iv = ch.iconView

                    // Huawei-login methods hide both icon and title, yet the row still gets a
                    // click handler below.
                    if (method.isHuaWeiLogin()) {
                        iv.visibility = View.GONE
                        tv.visibility = View.GONE
                    } else {
                        iv.visibility = View.VISIBLE
                        tv.visibility = View.VISIBLE
                        tv.text = method.title
                        // A visitor method with a blank icon uses the bundled guest drawable;
                        // every other case hands method.icon to Glide, loaded with ASDKManager.app
                        // rather than the row's context.
                        if (method.type == LoginMethod.TYPE_VISITOR && StringUtils.isBlank(method.icon)) {
                            iv.setImageResource(R.drawable.ic_login_guest)
                        } else {
                            Glide.with(ASDKManager.app).load(method.icon).into(iv)
                        }
                    }
                    ch.container.setOnClickListener(
                        LoginClickHandler(
                            ch,
                            id,
                            0,
                            method,
                        ),
                    )
                }
            }

            else -> {
                val holder = holder as LanguageViewHolder
                val items = source as List<LanguageInfo>
                if (position < items.size) {
                    val item = items[position]
                    holder.languageView.text = item.displayName
                    // For example, with loginId "en" only the row whose code is "en" shows the
                    // check mark and is selected.
                    val selected = item.code == loginId
                    holder.checkView.visibility = if (selected) View.VISIBLE else View.GONE
                    holder.itemView.isSelected = selected
                    holder.itemView.setOnClickListener(ClickHandler(15, this, item))
                }
            }
        }
    }

    /**
     * viewType is ignored; the layout depends only on kind and, in kind 0, on the device and on
     * the list size when the holder is created.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val items = items as ArrayList<LoginMethod>
                val context = source as LoginActivity
                // On a TV whose configuration orientation equals 2, lists of exactly two or one
                // methods get their own land layouts; any other count or device falls through to
                // the default item layout.
                if (DisplayUtils.isTV(context) && context.resources.configuration.orientation == 2) {
                    if (items.size == 2) {
                        val itemView =
                            LayoutInflater
                                .from(context)
                                .inflate(R.layout.login_method_item_land_2, parent, false)
                        return ChannelViewHolder(
                            itemView,
                        )
                    } else if (items.size == 1) {
                        val itemView =
                            LayoutInflater
                                .from(context)
                                .inflate(R.layout.login_method_item_land_1, parent, false)
                        return ChannelViewHolder(
                            itemView,
                        )
                    }
                }

                val itemView =
                    LayoutInflater
                        .from(context)
                        .inflate(R.layout.login_method_item, parent, false)
                return ChannelViewHolder(
                    itemView,
                )
            }

            else -> {
                val view =
                    LayoutInflater
                        .from(parent.context)
                        .inflate(com.obsator.R.layout.pz_item_language, parent, false)
                LanguageViewHolder(
                    view,
                )
            }
        }
    }
}
