/*
 * Each time it is invoked, looks up one child view of a search list item's root view, picking the
 * view by the id fixed at construction; nothing is cached.
 */
package app.search;

import android.widget.ImageView;
import android.widget.TextView;

import com.obsator.R;
import com.obsator.page.search.SearchListAdapter;
import com.obsator.view.PZBoostButton;

import kotlin.jvm.functions.Function0;

/** Lazily looks up a view of a search result item; {@code id} selects which one. */
public final class ItemViewProvider implements Function0 {
    public final int id;
    public final SearchListAdapter.ItemVH obj;

    public ItemViewProvider(SearchListAdapter.ItemVH itemVH, int i) {
        this.id = i;
        this.obj = itemVH;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        SearchListAdapter.ItemVH itemVH = this.obj;
        switch (i) {
            case 0:
                return (ImageView) itemVH.itemView.findViewById(R.id.game_icon);
            case 1:
                return (TextView) itemVH.itemView.findViewById(R.id.game_name);
            case 2:
                return (TextView) itemVH.itemView.findViewById(R.id.game_tag);
            // Any id other than 0, 1 or 2, negative ones included, ends up here and yields the
            // boost button lookup.
            default:
                return (PZBoostButton) itemVH.itemView.findViewById(R.id.boost_button);
        }
    }
}
