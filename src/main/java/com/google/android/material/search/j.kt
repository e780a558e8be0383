package com.google.android.material.search

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.obsator.page.search.SearchActivity

/**
 * Text watcher selected by kind. Kind 1 (SearchActivity's input): the clear button, hidden in the
 * layout, shows while the field holds text.
 */
class j(private val activity: SearchActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            1 -> activity.clearButton.isVisible = !s.isNullOrEmpty()
        }
    }
}
