// Bridge: Glide's RequestListener under the minified name the program's generated Glide API takes.
package l30;

import com.bumptech.glide.request.RequestListener;

public interface l<R> extends RequestListener<R> {
}
