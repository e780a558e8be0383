/*
 * Packages a String and two long values with a target, so a callback can run later on whichever
 * thread executes this Runnable. run casts target according to the kind, so a target whose type
 * does not match the kind given at construction throws ClassCastException.
 */
package app.dispatch4;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener;

import yads.em_2;
import yads.ph5;

// kind selects how target is cast and which callback receives name and both times.
public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String name;
    public final long positionMs;
    public final long durationMs;

    public EventRunnable(Object target, String name, long positionMs, long durationMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 call an instance method b on em_2 or ph5. Kind 2 and the default call
        // static helpers on the media3 audio and video EventDispatcher classes, passing the
        // dispatcher as the first argument.
        switch (kind) {
            case 0:
                em_2 target0 = (em_2) target;
                long positionMs0 = positionMs;
                long durationMs0 = durationMs;
                target0.b(name, positionMs0, durationMs0);
                return;
            case 1:
                ph5 target1 = (ph5) target;
                long positionMs1 = positionMs;
                long durationMs1 = durationMs;
                target1.b(name, positionMs1, durationMs1);
                return;
            case 2:
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher target2 = (AudioRendererEventListener.EventDispatcher) target;
                long positionMs2 = positionMs;
                long durationMs2 = durationMs;
                AudioRendererEventListener.EventDispatcher.a(target2, name, positionMs2, durationMs2);
                return;
            // Every kind other than 0, 1 and 2 takes this branch, so an unknown kind is treated as
            // a video dispatcher.
            default:
                io.bidmachine.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher target3 = (VideoRendererEventListener.EventDispatcher) target;
                long positionMs3 = positionMs;
                long durationMs3 = durationMs;
                VideoRendererEventListener.EventDispatcher.h(target3, name, positionMs3, durationMs3);
                return;
        }
    }
}
