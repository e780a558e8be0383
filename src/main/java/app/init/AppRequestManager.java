/*
 * Subclasses the Glide request manager so that the builders it returns are AppRequestBuilder and
 * the options it stores are AppRequestOptions. i is the factory that builds AppRequestBuilder
 * directly. j, n, o and p call their super methods and cast the result, and k goes straight to i.
 * s replaces options of any other type with an AppRequestOptions copy before passing them on.
 */
package app.init;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppRequestManager extends com.bumptech.glide.p {
    @Override
    public final com.bumptech.glide.m i(Class transcodeClass) {
        return new AppRequestBuilder(b, this, transcodeClass, c);
    }

    @Override
    public final com.bumptech.glide.m j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public final com.bumptech.glide.m k() {
        // k skips super.k and asks i for a Drawable builder.
        return (AppRequestBuilder) i(Drawable.class);
    }

    @Override
    public final com.bumptech.glide.m n(Integer resourceId) {
        return (AppRequestBuilder) super.n(resourceId);
    }

    @Override
    public final com.bumptech.glide.m o(Object model) {
        return (AppRequestBuilder) super.o(model);
    }

    @Override
    public final com.bumptech.glide.m p(String url) {
        return (AppRequestBuilder) super.p(url);
    }

    @Override
    public final void s(ef.e req) {
        // Options that are already AppRequestOptions pass through as they are. Any other ef.e is
        // merged into a new AppRequestOptions through withOptions, so super.s only ever receives
        // the app type.
        if (req instanceof AppRequestOptions) {
            super.s(req);
        } else {
            super.s(new AppRequestOptions().withOptions(req));
        }
    }

    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
