/*
 * Subclasses the Glide request builder so that every chained call hands back an AppRequestBuilder
 * instead of the base type. Each override calls the matching inherited method and casts its
 * result, so callers can keep chaining without their own casts. A few overrides take another path:
 * U and V go through W, H goes through I, j goes through C, and a, clone and e_4 reuse N_3 or P_3.
 * q locks the options and returns this. AppRequestManager.i creates instances and passes in its
 * own Glide instance, the manager itself, the transcode class and its context.
 */
package app.init;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class AppRequestBuilder extends com.bumptech.glide.m {
    @Override
    public final com.bumptech.glide.m U(Object arg0) {
        // U and V both hand their argument to W and do not call the super methods. The cast throws
        // ClassCastException if W returns anything other than an AppRequestBuilder.
        return (AppRequestBuilder) W(arg0);
    }

    @Override
    public final com.bumptech.glide.m V(String arg0) {
        return (AppRequestBuilder) W(arg0);
    }

    @Override
    public final ef.a_2 F(Resources.Theme theme) {
        return (AppRequestBuilder) super.F(theme);
    }

    @Override
    public final ef.a_2 H(me.m transformation) {
        return (AppRequestBuilder) I(transformation, true);
    }

    @Override
    public final ef.a_2 K(me.m[] transformations) {
        return (AppRequestBuilder) super.K(transformations);
    }

    @Override
    public final ef.a_2 L() {
        return (AppRequestBuilder) super.L();
    }

    @Override
    public final com.bumptech.glide.m M(l30.l listener) {
        return (AppRequestBuilder) super.M(listener);
    }

    @Override
    public final com.bumptech.glide.m N_3(ef.a_2 requestOptions) {
        return (AppRequestBuilder) super.N_3(requestOptions);
    }

    @Override
    public final com.bumptech.glide.m P_3() {
        return (AppRequestBuilder) super.P_3();
    }

    @Override
    public final com.bumptech.glide.m S(l30.l listener) {
        return (AppRequestBuilder) super.S(listener);
    }

    @Override
    public final com.bumptech.glide.m T(Integer integer) {
        return (AppRequestBuilder) super.T(integer);
    }

    @Override
    public final ef.a_2 a(ef.a_2 arg0) {
        // a sends its argument to super.N_3, so a and N_3 take the same path through the base
        // class.
        return (AppRequestBuilder) super.N_3(arg0);
    }

    @Override
    public final com.bumptech.glide.m Y() {
        return (AppRequestBuilder) super.Y();
    }

    @Override
    public final ef.a_2 c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public final AppRequestBuilder clone() {
        // clone goes through super.P_3 rather than Object.clone, so clone, e_4 and P_3 all give
        // the same result. The narrowed return type spares callers a cast.
        return (AppRequestBuilder) super.P_3();
    }

    @Override
    public final ef.a_2 e_4() {
        return (AppRequestBuilder) super.P_3();
    }

    @Override
    public final ef.a_2 f(Class resourceClass) {
        return (AppRequestBuilder) super.f(resourceClass);
    }

    @Override
    public final ef.a_2 g(oe.j diskCacheStrategy) {
        return (AppRequestBuilder) super.g(diskCacheStrategy);
    }

    @Override
    public final ef.a_2 i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    public final ef.a_2 j(ve.l transformation) {
        // j stores the transformation under the option ve.l.g. C is overridden below, so this call
        // runs that override, which calls super.C and casts again.
        return (AppRequestBuilder) C(ve.l.g, transformation);
    }

    @Override
    public final ef.a_2 k(int arg0) {
        return (AppRequestBuilder) super.k(arg0);
    }

    @Override
    public final ef.a_2 l(Drawable placeholder) {
        return (AppRequestBuilder) super.l(placeholder);
    }

    @Override
    public final ef.a_2 m(int arg0) {
        return (AppRequestBuilder) super.m(arg0);
    }

    @Override
    public final ef.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final ef.a_2 q() {
        // Locks these options (lock sets the locked flag) and returns this without calling super.
        lock();
        return this;
    }

    @Override
    public final ef.a_2 r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public final ef.a_2 s() {
        return (AppRequestBuilder) super.s();
    }

    @Override
    public final ef.a_2 t() {
        return (AppRequestBuilder) super.t();
    }

    @Override
    public final ef.a_2 v(int arg0, int arg1) {
        return (AppRequestBuilder) super.v(arg0, arg1);
    }

    @Override
    public final ef.a_2 w(int arg0) {
        return (AppRequestBuilder) super.w(arg0);
    }

    @Override
    public final ef.a_2 x(Drawable placeholder) {
        return (AppRequestBuilder) super.x(placeholder);
    }

    @Override
    public final ef.a_2 y() {
        return (AppRequestBuilder) super.y();
    }

    @Override
    public final ef.a_2 C(me.h option, Object value) {
        return (AppRequestBuilder) super.C(option, value);
    }

    @Override
    public final ef.a_2 D(me.e format) {
        return (AppRequestBuilder) super.D(format);
    }

    @Override
    public final ef.a_2 E() {
        return (AppRequestBuilder) super.E();
    }

    /**
     * Forwards all four arguments unchanged. AppRequestManager.i calls this with the manager's
     * fields b and c.
     */
    public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.p requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
