package io.bidmachine.rendering.internal.repository;

import android.graphics.BitmapFactory;

import java.util.List;

import io.bidmachine.rendering.model.Base64MediaSource;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.UrlMediaSource;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for the BidMachine rendering SDK's media repository (MediaRepository; the SDK is not
 * served): only the members the ad bridge calls. It holds no ad media: every load completes at once
 * with a failed result (kotlin.Result's failure value), as an ad with no fill.
 */
public class MediaRepository {

    /** Hands a load's result or error on. */
    public interface RepositoryListener {
        void onSuccess(Object data);

        void onError(Error error);

        /** The listener, or one that ignores both calls when there is none. */
        static RepositoryListener orEmpty(RepositoryListener listener) {
            if (listener != null) {
                return listener;
            }
            return new RepositoryListener() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(Error error) {
                }
            };
        }
    }

    private static Object noMedia(String what) {
        return ResultKt.createFailure(new IllegalStateException("no ad media (" + what + "): ad SDK stand-in"));
    }

    public Object getImage_0E7RQCE(Object source, Object options, Continuation continuation) {
        return noMedia("image");
    }

    public Object getImageUri_0E7RQCE(Object source, Object options, Continuation continuation) {
        return noMedia("image uri");
    }

    public Object getVideo_0E7RQCE(Object source, Object options, Continuation continuation) {
        return noMedia("video");
    }

    public Object loadBase64(Base64MediaSource source, BitmapFactory.Options options, Continuation continuation) {
        return noMedia("base64");
    }

    public Object loadUrl(UrlMediaSource source, Object key, BitmapFactory.Options options, Continuation continuation) {
        return noMedia("url");
    }

    public Object loadUrlSource(UrlMediaSource source, Object key, Continuation continuation) {
        return noMedia("url source");
    }

    public Object loadSource(Object source, Continuation continuation) {
        return noMedia("source");
    }

    public Object loadList(List sources, Object key, Continuation continuation) {
        return noMedia("list");
    }
}
