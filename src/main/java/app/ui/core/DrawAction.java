/*
 * Draw or frame callback whose behaviour is fixed by kind. Kind 0 first draws the node's content.
 * Then, inside a saved canvas rotated 45 degrees, it draws the captured image with its colour
 * filter on top. Kind 1 advances an animation once per frame time. It plays from the current value
 * toward a fixed target for the elapsed time scaled by offsetX, writes the new value and velocity
 * back onto the animation object, and reports the change to a callback.
 */
package app.ui.core;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class DrawAction implements Function1<Object, Object> {
    public final int kind;
    public final float offsetX;
    public final Object image;
    public final Object colorFilter;

    public DrawAction(
            float offsetX,
            ImageBitmap image,
            BlendModeColorFilter colorFilter
    ) {
        this.kind = 0;
        this.offsetX = offsetX;
        this.image = image;
        this.colorFilter = colorFilter;
    }

    public DrawAction(
            v.x1_2 animation,
            float scale,
            Function1<Object, Object> onDelta
    ) {
        this.kind = 1;
        this.image = animation;
        this.offsetX = scale;
        this.colorFilter = onDelta;
    }

    @Override
    public final Object invoke(Object arg) {
        return a(arg);
    }

    public final Object a(Object arg) {
        switch (this.kind) {
            case 0:
                ContentDrawScope contentDrawScope = (ContentDrawScope) arg;
                contentDrawScope.drawContent();
                DrawContext drawContext = contentDrawScope.getDrawContext();
                long size = drawContext.getSize_NH_jbRc();
                drawContext.getCanvas().save();
                try {
                    DrawTransform transform = drawContext.getTransform();
                    z1.h_2.g(transform, this.offsetX, 0.0f, 2, null);
                    // Rotates about the origin, the packed offset 0L, after the call above has
                    // been given offsetX.
                    transform.rotate_Uv8p0NA(45.0f, 0L);

                    z1.e_2.C(
                            contentDrawScope,
                            (ImageBitmap) image,
                            0L,
                            0.0f,
                            null,
                            (BlendModeColorFilter) colorFilter,
                            0,
                            46,
                            null
                    );
                } finally {
                    // Sits in finally so it runs even if drawing the image throws; it receives the
                    // size read before the transform changed.
                    ne.e_2.p(drawContext, size);
                }
                break;
            default:
                v.x1_2 animation = (v.x1_2) image;
                Function1<Object, Object> onDelta = (Function1<Object, Object>) colorFilter;
                long frameTime = ((Number) arg).longValue();
                // Long.MIN_VALUE marks an animation with no frame yet, so the first frame measures
                // zero elapsed time.
                if (animation.b == Long.MIN_VALUE) {
                    animation.b = frameTime;
                }
                AnimationVector1D startVector = new AnimationVector1D(animation.e);
                float scale = this.offsetX;
                AnimationVector1D targetVector = v.x1_2.f;
                // A zero scale jumps straight to the end of the animation
                long playTime = scale == 0.0f
                        ? animation.a.getDurationNanos(new AnimationVector1D(animation.e), targetVector, animation.c)
                        : MathKt.roundToLong((frameTime - animation.b) / scale);
                // playTime above is elapsed nanoseconds divided by scale and rounded: 16,000,000
                // ns with scale 2 gives 8,000,000 ns, and the new value is read at that time.
                AnimationVector1D current = (AnimationVector1D) animation.a.getValueFromNanos(playTime, startVector, targetVector, animation.c);
                animation.c = (AnimationVector1D) animation.a.getVelocityFromNanos(playTime, startVector, targetVector, animation.c);
                // Storing this frame time, value and velocity makes each frame start a new run
                // from where the last one stopped, with its velocity carried over.
                animation.b = frameTime;
                // Reports the old value minus the new one, so moving from 10 to 7 passes 3 to
                // onDelta.
                float delta = animation.e - current.a;
                animation.e = current.a;
                onDelta.invoke(Float.valueOf(delta));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
