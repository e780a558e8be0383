/*
 * Gives grid positions 0 to 2 one column each, and every later position all 3 columns.
 */
package com.obsator.page.recommend;

import androidx.recyclerview.widget.GridLayoutManager;

public final class RecommendFragment$initAdapter$1 extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return position < 3 ? 1 : 3;
    }
}
