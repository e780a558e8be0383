/*
 * TypeEvaluator for RevealInfo values that computes the center x, center y and radius, each by
 * h_2.y from the start value, the end value and the fraction.
 */
package ui.reveal;

import android.animation.TypeEvaluator;

import com.bumptech.glide.h_2;

public final class RevealEvaluator implements TypeEvaluator
{
    public static final RevealEvaluator INSTANCE = new RevealEvaluator();

    /**
     * The same object is reused by every evaluate call, so each call overwrites the last result; a
     * caller that keeps a returned value sees it change, and INSTANCE shares it among all of its
     * users.
     */
    public final RevealInfo result;

    public RevealEvaluator()
    {
        this.result = new RevealInfo();
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue)
    {
        RevealInfo start = (RevealInfo) startValue;
        RevealInfo end = (RevealInfo) endValue;
        float centerX = h_2.y(start.centerX, end.centerX, fraction);
        float centerY = h_2.y(start.centerY, end.centerY, fraction);
        float radius = h_2.y(start.radius, end.radius, fraction);
        RevealInfo info = this.result;
        info.centerX = centerX;
        info.centerY = centerY;
        info.radius = radius;
        return info;
    }
}
