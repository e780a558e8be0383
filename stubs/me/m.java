// Bridge: Glide's bitmap transformation (com.bumptech.glide.load.Transformation<Bitmap>) under the minified name the
// program's generated Glide API takes.
package me;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public interface m extends Transformation<Bitmap> {
}
