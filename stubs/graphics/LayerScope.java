// Stand-in for Jetpack Compose UI's ReusableGraphicsLayerScope (not served) under the name graphics.LayerScope that
// app.interop.MultiLambda writes: each setter keeps the value and marks its bit in changedFlags when it changes
// (Compose's field bits); cameraDistance and compositingStrategy are written by the caller with their bits.
package graphics;

public class LayerScope {
    public static final int SCALE_X = 0x1;
    public static final int SCALE_Y = 0x2;
    public static final int ALPHA = 0x4;
    public static final int TRANSLATION_X = 0x8;
    public static final int TRANSLATION_Y = 0x10;
    public static final int SHADOW_ELEVATION = 0x20;
    public static final int ROTATION_X = 0x100;
    public static final int ROTATION_Y = 0x200;
    public static final int ROTATION_Z = 0x400;
    public static final int SHAPE = 0x2000;
    public static final int RENDER_EFFECT = 0x20000;

    private int changedFlags;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float alpha = 1f;
    private float translationX;
    private float translationY;
    private float shadowElevation;
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float cameraDistance = 8f;
    private Object shape;
    private Object renderEffect;
    private int compositingStrategy;

    private void mark(int bit, boolean changed) {
        if (changed) {
            changedFlags |= bit;
        }
    }

    public int getChangedFlags() {
        return changedFlags;
    }

    public void setChangedFlags(int flags) {
        changedFlags = flags;
    }

    public float getCameraDistance() {
        return cameraDistance;
    }

    public void setCameraDistance(float value) {
        cameraDistance = value;
    }

    public int getCompositingStrategy() {
        return compositingStrategy;
    }

    public void setCompositingStrategy(int value) {
        compositingStrategy = value;
    }

    public void setScaleX(float value) {
        mark(SCALE_X, scaleX != value);
        scaleX = value;
    }

    public void setScaleY(float value) {
        mark(SCALE_Y, scaleY != value);
        scaleY = value;
    }

    public void setAlpha(float value) {
        mark(ALPHA, alpha != value);
        alpha = value;
    }

    public void setTranslationX(float value) {
        mark(TRANSLATION_X, translationX != value);
        translationX = value;
    }

    public void setTranslationY(float value) {
        mark(TRANSLATION_Y, translationY != value);
        translationY = value;
    }

    public void setShadowElevation(float value) {
        mark(SHADOW_ELEVATION, shadowElevation != value);
        shadowElevation = value;
    }

    public void setRotationX(float value) {
        mark(ROTATION_X, rotationX != value);
        rotationX = value;
    }

    public void setRotationY(float value) {
        mark(ROTATION_Y, rotationY != value);
        rotationY = value;
    }

    public void setRotationZ(float value) {
        mark(ROTATION_Z, rotationZ != value);
        rotationZ = value;
    }

    public void setShape(Object value) {
        mark(SHAPE, shape != value);
        shape = value;
    }

    public void setRenderEffect(Object value) {
        mark(RENDER_EFFECT, renderEffect != value);
        renderEffect = value;
    }
}
