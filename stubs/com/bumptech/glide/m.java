// Bridge: Glide's RequestBuilder under the minified name and letters that the program's generated Glide API
// (app.init.AppRequestBuilder) extends and overrides. The served Glide 4.12 has these members only under their real
// names: each letter hands on to the real one (the options letters come from ef.a_2).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.BaseRequestOptions;

@SuppressWarnings("unchecked")
public abstract class m<TranscodeType> extends RequestBuilder<TranscodeType> implements ef.a_2 {
    /** The thumbnail size multiplier that Y's one argument carried before the minifier folded it in (guessed). */
    static final float THUMBNAIL_SIZE_MULTIPLIER = 0.25f;

    protected m(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /** addListener */
    public m<TranscodeType> M(l30.l<TranscodeType> listener) {
        return (m<TranscodeType>) addListener(listener);
    }

    /** apply */
    public m<TranscodeType> N_3(ef.a_2 options) {
        return (m<TranscodeType>) apply((BaseRequestOptions<?>) options);
    }

    /** clone (the served one: the generated clone() hands on to this) */
    public m<TranscodeType> P_3() {
        return (m<TranscodeType>) super.clone();
    }

    @Override
    public ef.a_2 e_4() {
        return (ef.a_2) super.clone();
    }

    /** listener */
    public m<TranscodeType> S(l30.l<TranscodeType> listener) {
        return (m<TranscodeType>) listener(listener);
    }

    /** load(Integer) */
    public m<TranscodeType> T(Integer resourceId) {
        return (m<TranscodeType>) load(resourceId);
    }

    /** load(Object) */
    public m<TranscodeType> U(Object model) {
        return (m<TranscodeType>) load(model);
    }

    /** load(String) */
    public m<TranscodeType> V(String model) {
        return (m<TranscodeType>) load(model);
    }

    /** loadGeneric (private in the served class; load(Object) hands on to it) */
    protected m<TranscodeType> W(Object model) {
        return (m<TranscodeType>) load(model);
    }

    /** thumbnail(sizeMultiplier), with its one argument folded in by the minifier */
    public m<TranscodeType> Y() {
        return (m<TranscodeType>) thumbnail(THUMBNAIL_SIZE_MULTIPLIER);
    }
}
