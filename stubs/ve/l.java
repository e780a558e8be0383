// Bridge: Glide's DownsampleStrategy under the minified name the program's generated Glide API takes; g is its OPTION.
package ve;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public abstract class l extends DownsampleStrategy {
    public static final me.h g = new me.h(DownsampleStrategy.OPTION);
}
