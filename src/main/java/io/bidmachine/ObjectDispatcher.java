/*
 * Bundles many small callbacks behind one class whose kind field selects the behavior. apply
 * converts media objects to and from Bundles or builds player helpers and volume states. get
 * supplies messages, executors, handlers and defaults. invoke notifies player listeners, and
 * execute destroys a handler. A kind is meaningful only for the method that handles it, and the
 * caller must pass an argument of the type that kind casts to.
 */
package io.bidmachine;

import android.os.Bundle;
import android.view.SurfaceView;

import io.bidmachine.core.Utils;
import io.bidmachine.media3.common.DebugViewProvider;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Label;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.StreamKey;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.TrackSelectionOverride;
import io.bidmachine.media3.common.Tracks;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.ExoTimeoutException;
import io.bidmachine.media3.exoplayer.MediaExtractorCompat;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.utils.lazy.LazyValue;

public final class ObjectDispatcher implements LazyValue, Executable, Function, DebugViewProvider, uk.e, ListenerSet.Event {

    public final int kind;

    public ObjectDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 3 to 27 map directly to one conversion or factory. Kind 28 lowers the volume
        // state, and every unlisted kind takes the raise branch.
        switch (kind) {
            case 3:
                return obj.toString();
            case 8:
                return Label.fromBundle((Bundle) obj);
            case 9:
                return Format.a((Label) obj);
            case 10:
                return ((Label) obj).toBundle();
            case 11:
                return StreamKey.fromBundle((Bundle) obj);
            case 12:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) obj);
            case 13:
                return ((StreamKey) obj).toBundle();
            case 14:
                return ((MediaItem.SubtitleConfiguration) obj).toBundle();
            case 16:
                return Timeline.Window.fromBundle((Bundle) obj);
            case 17:
                return Timeline.Period.fromBundle((Bundle) obj);
            case 18:
                return Format.fromBundle((Bundle) obj);
            case 19:
                return ((TrackSelectionOverride) obj).toBundle();
            case 20:
                return TrackSelectionOverride.fromBundle((Bundle) obj);
            case 21:
                return ((Tracks.Group) obj).toBundle();
            case 22:
                return Tracks.Group.fromBundle((Bundle) obj);
            case 25:
                return new DefaultAnalyticsCollector((Clock) obj);
            case 27:
                return MediaExtractorCompat.a((Extractor) obj);
            case 28:
                // One step down, not below the minimum; muted at one or less.
                io.bidmachine.media3.exoplayer.c2_2 lowered = (io.bidmachine.media3.exoplayer.c2_2) obj;
                // For example, volume 5 with minimum 0 becomes 4, unmuted. Volume 1 becomes 0,
                // muted. Volume 0 stays 0, muted. Muting depends on the old volume, not the new
                // one.
                int streamType = lowered.a;
                int volume = lowered.b;
                int minVolume = lowered.d;
                int maxVolume = lowered.e;
                return new io.bidmachine.media3.exoplayer.c2_2(streamType, volume > minVolume ? volume - 1 : minVolume,
                        minVolume, maxVolume, volume <= 1);
            default:
                // One step up, not above the maximum; never muted.
                io.bidmachine.media3.exoplayer.c2_2 raised = (io.bidmachine.media3.exoplayer.c2_2) obj;
                int raisedStreamType = raised.a;
                int raisedVolume = raised.b;
                int raisedMaxVolume = raised.e;
                // For example, volume 4 with maximum 15 becomes 5, while 15 stays 15; a volume
                // above the maximum is clamped down to it.
                if (raisedVolume < raisedMaxVolume) {
                    raisedVolume++;
                } else {
                    raisedVolume = raisedMaxVolume;
                }
                int raisedMinVolume = raised.d;
                return new io.bidmachine.media3.exoplayer.c2_2(raisedStreamType, raisedVolume, raisedMinVolume,
                        raisedMaxVolume, false);
        }
    }

    @Override
    public final void execute(Object obj) {
        ((AdCridThreadHandler) obj).destroy();
    }

    @Override
    public final Object get() {
        // Kind 1 supplies the start text logged by AdRequestRunnable. Kinds 4 and 5 create a new
        // executor or UI handler on each call instead of caching one. Any unlisted kind returns
        // InternalDefaults.create().
        switch (kind) {
            case 0:
                return AdRequest.defaultMessage();
            case 1:
                return "Request start";
            case 4:
                return Utils.createBackgroundExecutor();
            case 5:
                return Utils.createUiHandler();
            default:
                return io.bidmachine.internal.InternalDefaults.create();
        }
    }

    @Override
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        // Delegates creation of the preview surface for the requested width and height.
        return io.bidmachine.media3.common.f.a(width, height);
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Player.Listener playerListener = (Player.Listener) listener;
        // Kind 15 reports a rendered first frame; every other kind reports a playback error built
        // from a fixed timeout cause and error code.
        switch (kind) {
            case 15:
                playerListener.onRenderedFirstFrame();
                return;
            default:
                playerListener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                return;
        }
    }
}
