// Bridge: Glide's DiskCacheStrategy under the minified name the program's generated Glide API takes.
package oe;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class j extends DiskCacheStrategy {
}
