/*
 * Subclasses the Glide request options type ef.e and mirrors AppRequestBuilder's overrides: each
 * one calls the inherited method and casts to AppRequestOptions so chained calls keep this type.
 * withOptions is the public entry that AppRequestManager.s uses to copy any ef.e into a new
 * instance. q locks the object in place and returns it without a copy.
 */
package app.init;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class AppRequestOptions extends ef.e {
    @Override
    public final ef.a_2 F(Resources.Theme theme) {
        return (AppRequestOptions) super.F(theme);
    }

    @Override
    public final ef.a_2 H(me.m transform) {
        return (AppRequestOptions) I(transform, true);
    }

    @Override
    public final ef.a_2 L() {
        return (AppRequestOptions) super.L();
    }

    /**
     * Calls super.a directly. The result is the same as calling this.a, because that override also
     * only calls super.a and casts.
     */
    public final AppRequestOptions withOptions(ef.e options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final ef.a_2 a(ef.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final ef.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final AppRequestOptions clone() {
        // clone goes through super.e_4, where AppRequestBuilder's clone goes through P_3. clone
        // and e_4 here return the same thing.
        return (AppRequestOptions) super.e_4();
    }

    @Override
    public final ef.a_2 e_4() {
        return (AppRequestOptions) super.e_4();
    }

    @Override
    public final ef.a_2 f(Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    public final ef.a_2 g(oe.j diskCacheStrategy) {
        return (AppRequestOptions) super.g(diskCacheStrategy);
    }

    @Override
    public final ef.a_2 j(ve.l transformation) {
        // j stores the transformation under ve.l.g through C. Virtual dispatch sends that call to
        // the C override below, which then calls super.C.
        return (AppRequestOptions) C(ve.l.g, transformation);
    }

    @Override
    public final ef.a_2 k(int placeholderId) {
        return (AppRequestOptions) super.k(placeholderId);
    }

    @Override
    public final ef.a_2 l(Drawable placeholderDrawable) {
        return (AppRequestOptions) super.l(placeholderDrawable);
    }

    @Override
    public final ef.a_2 m(int errorId) {
        return (AppRequestOptions) super.m(errorId);
    }

    @Override
    public final ef.a_2 q() {
        // Locks these options (lock sets the locked flag) and returns this without calling super.
        lock();
        return this;
    }

    @Override
    public final ef.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final ef.a_2 s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public final ef.a_2 t() {
        return (AppRequestOptions) super.t();
    }

    @Override
    public final ef.a_2 v(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.v(overrideWidth, overrideHeight);
    }

    @Override
    public final ef.a_2 w(int priorityId) {
        return (AppRequestOptions) super.w(priorityId);
    }

    @Override
    public final ef.a_2 x(Drawable errorDrawable) {
        return (AppRequestOptions) super.x(errorDrawable);
    }

    @Override
    public final ef.a_2 y() {
        return (AppRequestOptions) super.y();
    }

    @Override
    public final ef.a_2 C(me.h option, Object value) {
        return (AppRequestOptions) super.C(option, value);
    }

    @Override
    public final ef.a_2 D(me.e format) {
        return (AppRequestOptions) super.D(format);
    }

    @Override
    public final ef.a_2 E() {
        return (AppRequestOptions) super.E();
    }
}
