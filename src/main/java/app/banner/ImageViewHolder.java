package app.banner;

import android.widget.ImageView;

import androidx.recyclerview.widget.q2_2;

/**
 * Keeps a typed reference to the same ImageView that is handed to super.
 */
public final class ImageViewHolder extends q2_2 {

    public final ImageView imageView;

    public ImageViewHolder(ImageView view) {
        super(view);
        this.imageView = view;
    }
}
