/*
 * Supplies RecyclerView rows for feedback images in two view types. Type 0 inflates an add-image
 * tile, and a click on it goes to a SearchBoxClickListener bound to that tile's holder. Type 1
 * inflates an image tile and looks up its image view and remove button. Any other type throws
 * IllegalArgumentException naming the type.
 */
package com.obsator.page.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.b;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.obsator.R;

import app.feedback.SearchBoxClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row adapter whose behaviour depends on the view type of each row, as handled in
 * onCreateViewHolder.
 */
@StabilityInferred(parameters = 0)
public final class ImageAdapter extends RecyclerView.Adapter {


    /**
     * Holder for the add-image tile. It keeps no state beyond the inflated view.
     */
    public static final class AddImageViewHolder extends RecyclerView.ViewHolder {
        public AddImageViewHolder(View itemView)
        {
            super(itemView);
        }
    }


    /**
     * Holder for one image tile, holding only its root view.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        throw null;
    }

    /**
     * Rows are inflated with attachToRoot false, because RecyclerView attaches each returned item
     * view itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        final View inflate;

        switch (viewType) {
            case 0:
                inflate = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pz_item_add_image, parent, false);
                Intrinsics.checkNotNull(inflate);
                Intrinsics.checkNotNullParameter(null, "onAddImageClick");
                viewHolder = new ImageAdapter.AddImageViewHolder(inflate);
                // The listener receives the holder itself rather than a fixed position.
                inflate.setOnClickListener(new SearchBoxClickListener((ImageAdapter.AddImageViewHolder) viewHolder));
                break;
            case 1:
                View imageContainer = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pz_item_feedback_image, parent, false);
                Intrinsics.checkNotNull(imageContainer);
                Intrinsics.checkNotNullParameter(null, "onRemoveImageClick");
                viewHolder = new ImageAdapter.ImageViewHolder(imageContainer);
                // Both lookups are null-checked by id inside the inflated tile before they are
                // cast to ImageView.
                View logoIcon = imageContainer.findViewById(R.id.image_view);
                Intrinsics.checkNotNullExpressionValue(logoIcon, "findViewById(...)");
                ImageView imageView = (ImageView) logoIcon;
                View titleLabel = imageContainer.findViewById(R.id.remove_button);
                Intrinsics.checkNotNullExpressionValue(titleLabel, "findViewById(...)");
                final ImageView removeButton = (ImageView) titleLabel;

                break;
            default:
                // The thrown message includes the unexpected view type, to help trace where a bad
                // type came from.
                throw new IllegalArgumentException(b.i(viewType, "Unknown view type: "));
        }

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    /**
     * Add-image holders skip this body without any binding.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof ImageAdapter.AddImageViewHolder) && holder instanceof ImageAdapter.ImageViewHolder) {
            throw null;
        }
    }
}
