// Bridge: Glide's request options base (com.bumptech.glide.request.BaseRequestOptions) under the minified name and
// letters that the program's generated Glide API (app.init.AppRequestOptions/AppRequestBuilder) overrides. The served
// Glide 4.12 has these members only under their real names: each letter hands on to the real one. Implemented by
// ef.e (options) and com.bumptech.glide.m (builder), both served BaseRequestOptions subclasses.
package ef;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;

public interface a_2 {
    private BaseRequestOptions<?> real() {
        return (BaseRequestOptions<?>) this;
    }

    /** apply */
    default a_2 a(a_2 options) {
        return (a_2) real().apply((BaseRequestOptions<?>) options);
    }

    /** autoClone */
    default a_2 b() {
        return (a_2) real().autoClone();
    }

    /** centerCrop */
    default a_2 c() {
        return (a_2) real().centerCrop();
    }

    /** clone (each implementer calls its served clone directly, since the generated clone() hands on to this one) */
    a_2 e_4();

    /** decode */
    default a_2 f(Class<?> resourceClass) {
        return (a_2) real().decode(resourceClass);
    }

    /** diskCacheStrategy */
    default a_2 g(oe.j strategy) {
        return (a_2) real().diskCacheStrategy(strategy);
    }

    /** dontTransform */
    default a_2 i() {
        return (a_2) real().dontTransform();
    }

    /** downsample */
    default a_2 j(ve.l strategy) {
        return (a_2) real().downsample(strategy);
    }

    /** error(int) */
    default a_2 k(int resourceId) {
        return (a_2) real().error(resourceId);
    }

    /** error(Drawable) */
    default a_2 l(Drawable drawable) {
        return (a_2) real().error(drawable);
    }

    /** fallback(int) */
    default a_2 m(int resourceId) {
        return (a_2) real().fallback(resourceId);
    }

    /** fitCenter */
    default a_2 n() {
        return (a_2) real().fitCenter();
    }

    /** lock */
    default a_2 q() {
        return (a_2) real().lock();
    }

    /** optionalCenterCrop */
    default a_2 r() {
        return (a_2) real().optionalCenterCrop();
    }

    /** optionalCenterInside */
    default a_2 s() {
        return (a_2) real().optionalCenterInside();
    }

    /** optionalFitCenter */
    default a_2 t() {
        return (a_2) real().optionalFitCenter();
    }

    /** override(width, height) */
    default a_2 v(int width, int height) {
        return (a_2) real().override(width, height);
    }

    /** placeholder(int) */
    default a_2 w(int resourceId) {
        return (a_2) real().placeholder(resourceId);
    }

    /** placeholder(Drawable) */
    default a_2 x(Drawable drawable) {
        return (a_2) real().placeholder(drawable);
    }

    /** priority, with its one argument folded in by the minifier: LOW */
    default a_2 y() {
        return (a_2) real().priority(Priority.LOW);
    }

    /** set(option, value) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default a_2 C(me.h option, Object value) {
        return (a_2) real().set((com.bumptech.glide.load.Option) option.option, value);
    }

    /** signature */
    default a_2 D(me.e signature) {
        return (a_2) real().signature(signature);
    }

    /** skipMemoryCache, with its one argument folded in by the minifier: true */
    default a_2 E() {
        return (a_2) real().skipMemoryCache(true);
    }

    /** theme */
    default a_2 F(Resources.Theme theme) {
        return (a_2) real().theme(theme);
    }

    /** transform(Transformation) */
    default a_2 H(me.m transformation) {
        return (a_2) real().transform(transformation);
    }

    /** transform(Transformation, isRequired): the served form is package-private; its two public callers give the same */
    default a_2 I(me.m transformation, boolean isRequired) {
        return (a_2) (isRequired ? real().transform(transformation) : real().optionalTransform(transformation));
    }

    /** transforms */
    @SuppressWarnings("deprecation")
    default a_2 K(me.m[] transformations) {
        return (a_2) real().transforms(transformations);
    }

    /** useAnimationPool, with its one argument folded in by the minifier: true */
    default a_2 L() {
        return (a_2) real().useAnimationPool(true);
    }
}
