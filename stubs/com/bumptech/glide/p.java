// Bridge: Glide's RequestManager under the minified name and letters that the program's generated Glide API
// (app.init.AppRequestManager) extends and overrides. Each letter hands on to the served Glide 4.12 member of the real
// name, and the served as()/setRequestOptions() go through the letters i/s, as a generated request manager's do.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class p extends RequestManager {
    /** glide */
    protected final Glide b;
    /** context */
    protected final Context c;

    public p(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        b = glide;
        c = context;
    }

    /** as(Class): the builder this manager makes */
    public abstract m i(Class transcodeClass);

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return i(resourceClass);
    }

    /** asBitmap */
    public m j() {
        return (m) asBitmap();
    }

    /** asDrawable */
    public m k() {
        return (m) asDrawable();
    }

    /** load(Integer) */
    public m n(Integer resourceId) {
        return (m) load(resourceId);
    }

    /** load(Object) */
    public m o(Object model) {
        return (m) load(model);
    }

    /** load(String) */
    public m p(String url) {
        return (m) load(url);
    }

    /** setRequestOptions */
    protected void s(ef.e options) {
        super.setRequestOptions(options);
    }

    @Override
    protected synchronized void setRequestOptions(RequestOptions toSet) {
        s(toSet instanceof ef.e ? (ef.e) toSet : (ef.e) new ef.e().apply(toSet));
    }
}
