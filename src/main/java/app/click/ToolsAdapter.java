/*
 * Shows a list of GameTool entries, each with its name, an icon loaded by Coil from a URL, and a
 * click listener. The page field drives two choices: onCreateViewHolder picks the row layout from
 * it, and onBindViewHolder picks the icon tint. Only ordinals 0 and 1 are handled; any other
 * ordinal throws in both methods. The tools list starts empty, so the adapter reports no items
 * until it is replaced.
 */
package app.click;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c7.ImageRequestBuilder;
import coil.target.ImageViewTarget;

import com.obsator.R;
import com.obsator.booster.GameTool;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.ToolsListView.AdaptiveAdapter.ToolEntryVH;
import fo.EmptyList;
import s6.Coil;
import s6.ImageLoader;
import analytics.PageType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ToolsAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * getItemCount and onBindViewHolder cast this to List, so assigning anything else would throw
     * a ClassCastException.
     */
    public Object tools; // List<GameTool>
    /**
     * A holder keeps the layout of the page that was set when it was created, but its tint is read
     * again on every bind.
     */
    public BoostPageType page;
    public PageType toolKind;
    public ServiceGameInfo gameInfo;

    public ToolsAdapter(Context context) {
        this.context = context;
        this.tools = EmptyList.b_3;
        this.page = BoostPageType.BoostPage;
        this.toolKind = PageType.booster;
    }

    @Override
    public final int getItemCount() {
        return ((List) this.tools).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolEntryVH toolEntryVH = (ToolEntryVH) holder;
        ImageView imageView = toolEntryVH.iconView;
        Object obj = ((List) this.tools).get(position);
        GameTool gameTool = (GameTool) obj;
        toolEntryVH.nameView.setText(gameTool.name);
        int color;
        int ordinal = this.page.ordinal();
        // Ordinal 0 gets one blue and ordinal 1 a lighter blue; for the default BoostPage,
        // parseColor("#0678F9") gives 0xFF0678F9.
        if (ordinal == 0) {
            color = Color.parseColor("#0678F9");
        } else {
            if (ordinal != 1) {
                throw new androidx.emoji2.text.flatbuffer.a_2();
            }
            color = Color.parseColor("#01A6FF");
        }
        String url = gameTool.icon;
        Context context = imageView.getContext();
        // The request uses the tool's icon URL as its data and the row's ImageView as its target,
        // with the same placeholder drawable in both n and o, and is then handed to the shared
        // loader.
        ImageLoader imageLoader = Coil.a(context);
        Context context2 = imageView.getContext();
        ImageRequestBuilder request = new ImageRequestBuilder(context2);
        request.c = url;
        request.d = new ImageViewTarget(imageView);
        request.b();
        request.n = R.drawable.tool_place_holder;
        request.o = R.drawable.tool_place_holder;
        imageLoader.b(request.a());
        // SRC_IN keeps the alpha of the drawn pixels and fills them with the page colour, so the
        // placeholder and the loaded icon both show as one solid tint.
        imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        // The listener receives the position and tool as they are at bind time, so the row must be
        // bound again if its position changes.
        toolEntryVH.itemView.setOnClickListener(new ItemClickListener(position, 2, this, gameTool));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int ordinal = this.page.ordinal();
        int layoutId = 0;
        if (ordinal == 0) {
            layoutId = R.layout.pz_item_tools_entry;
        } else {
            if (ordinal != 1) {
                throw new androidx.emoji2.text.flatbuffer.a_2();
            }
            layoutId = R.layout.pz_item_tools_entry_boost_result;
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new ToolEntryVH(inflate);
    }
}
