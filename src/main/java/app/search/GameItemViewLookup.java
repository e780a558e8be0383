/*
 * Looks up one child view of a game item row, chosen by index, each time it is invoked.
 */
package app.search;

import android.widget.ImageView;
import android.widget.TextView;

import com.obsator.R;
import com.obsator.view.PZBoostButton;

import kotlin.jvm.functions.Function0;

public final class GameItemViewLookup implements Function0 {
    public final GameItemViewHolder holder;
    public final int index;

    public GameItemViewLookup(GameItemViewHolder gameItemViewHolder, int i) {
        this.index = i;
        this.holder = gameItemViewHolder;
    }

    @Override
    public final Object invoke() {
        // Index 0 is the icon, 1 the name and 2 the tag. Any other value, negatives included,
        // returns the boost button, so index 3 gives the PZBoostButton.
        switch (this.index) {
            case 0:
                // findViewById runs on every invoke; nothing is cached in this class.
                return (ImageView) this.holder.itemView.findViewById(R.id.game_icon);
            case 1:
                return (TextView) this.holder.itemView.findViewById(R.id.game_name);
            case 2:
                return (TextView) this.holder.itemView.findViewById(R.id.game_tag);
            default:
                return (PZBoostButton) this.holder.itemView.findViewById(R.id.boost_button);
        }
    }
}
