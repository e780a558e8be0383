/*
 * Shows the profile header: a circular avatar, the user name, a hint with an arrow, and a copy
 * button. When the name is empty, the header shows a not-logged-in text and reveals the hint. The
 * caller supplies the data and the copy click listener, and it toggles the hint and copy button.
 */
package com.obsator.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.obsator.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

class PZMeUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The circle crop applies only to url loads, so the default head drawable is shown uncropped.
     */
    private val requestOptions = RequestOptions().transform(CircleCrop())

    private val avatarView: ImageView by lazy {
        findViewById(R.id.avatarView)
    }

    private val userNameTv: TextView by lazy {
        findViewById(R.id.userNameTv)
    }

    private val userHintTv: TextView by lazy {
        findViewById(R.id.userHintTv)
    }

    private val userHintArrowIv: View by lazy {
        findViewById(R.id.userHintArrowIv)
    }

    private val userCopyIv: View by lazy {
        findViewById(R.id.userCopyIv)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_me_user_info_view, this, true)

        // When no layout params are set yet, the view gets match_parent width (-1) and
        // wrap_content height (-2).
        setLayoutParams(getLayoutParams() ?: ConstraintLayout.LayoutParams(-1, -2))

        val screenWidth = context.resources.displayMetrics.widthPixels
        // 114 dp is kept free for the other header items: on a 1080 px screen at density 3, 342 px
        // are kept, so the hint is at most 738 px wide.
        val maxWidth = (114 * context.resources.displayMetrics.density).toInt()
        userHintTv.maxWidth = screenWidth - maxWidth
    }

    fun getName(): String {
        return userNameTv.text.toString()
    }

    /**
     * A non-empty name does not hide the hint, so a hint shown earlier stays until
     * setHintVisible(false).
     */
    fun setName(name: String?) {
        if (name != null && name.isNotEmpty()) {
            userNameTv.text = name
        } else {
            userNameTv.text = context.getText(R.string.not_logged_in)
            setHintVisible(true)
        }
    }

    fun setHintVisible(visible: Boolean) {
        userHintTv.visibility = if (visible) VISIBLE else GONE
        userHintArrowIv.visibility = if (visible) VISIBLE else GONE
    }

    fun setAvatar(url: String?) {
        if (url != null && url.isNotEmpty()) {
            // Glide.with(view) ties the request to the view's lifecycle, and a new load into
            // avatarView replaces the earlier request.
            Glide.with(avatarView)
                .load(url)
                .apply(requestOptions)
                .into(avatarView)
        } else {
            Glide.with(avatarView)
                .load(R.drawable.me_user_default_head)
                .into(avatarView)
        }
    }

    fun setCopyClickLister(listener: OnClickListener) {
        userCopyIv.setOnClickListener(listener)
    }

    fun setCopyVisible(visible: Boolean) {
        userCopyIv.visibility = if (visible) VISIBLE else GONE
    }

    companion object {
        const val ZERO: Int = 0
        /** The flag the child lookups read before finding their view (a value they do not use). */
        const val defaultFlag: Int = ZERO
    }
}
