/*
 * Contract for an object drawn with a circular reveal: it manages a reveal cache, the reveal
 * center and radius, a scrim color and an overlay drawable.
 */
package ui.reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface Revealable
{
    void buildCircularRevealCache();

    void destroyCircularRevealCache();

    void draw(Canvas canvas);

    boolean isOpaque();

    int getCircularRevealScrimColor();

    RevealInfo getRevealInfo();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int i);

    void setRevealInfo(RevealInfo revealInfo);
}
