/*
 * RecyclerView holder whose whole item view is one ImageView, kept in a typed field so binding
 * code needs no cast.
 */
package app.banner;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public ImageViewHolder(ImageView view) {
        super(view);
        this.imageView = view;
    }
}
