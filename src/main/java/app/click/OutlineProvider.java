/*
 * Supplies a view's outline, which Android uses for clipping and shadows, with kind choosing the
 * source. A chip copies its drawable's outline. A shape holder gives a rounded rectangle from its
 * stored bounds and radius. A banner spans the outlined view with a corner from dpToPx(12). A
 * rounded linear layout uses its own size and corner value.
 */
package app.click;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.shape.OutlineShape;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.obsator.page.view.BannerView;
import com.obsator.view.RoundRectLinearLayout;

public final class OutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public OutlineProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            default: {
                Chip chip = (Chip)this.target;
                ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
                if (chipDrawable != null) {
                    chipDrawable.getOutline(outline);
                    return;
                }
                // With no chip drawable, the outline is made fully transparent, so it casts no
                // shadow.
                outline.setAlpha(0.0f);
                return;
            }
            case 2: {
                OutlineShape outlineShape = (OutlineShape)this.target;
                // With no shape or with empty bounds, nothing is set and the outline stays as it
                // was passed in.
                if (outlineShape.shape != null) {
                    boolean empty = outlineShape.bounds.isEmpty();
                    if (!empty) {
                        RectF rectF = outlineShape.bounds;
                        // Bounds are truncated toward zero, so a left of 3.7 becomes 3. The radius
                        // stays a float.
                        int rectLeft = (int)rectF.left;
                        int rectTop = (int)rectF.top;
                        int rectRight = (int)rectF.right;
                        int rectBottom = (int)rectF.bottom;
                        float radius = outlineShape.radius;
                        outline.setRoundRect(rectLeft, rectTop, rectRight, rectBottom, radius);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                BannerView bannerView = (BannerView)this.target;
                // The size comes from the view being outlined, not from the banner target. The
                // rectangle starts at 0,0.
                int width = view.getWidth();
                int height = view.getHeight();
                int defaultCorner = BannerView.DEFAULT_CORNER;
                float radius = bannerView.dpToPx(12);
                outline.setRoundRect(0, 0, width, height, radius);
                return;
            }
            case 0: 
        }
        // Kind 0 lands here. The size and corner come from the layout target, not the view
        // argument, and a null outline is ignored.
        RoundRectLinearLayout roundRectLinearLayout = (RoundRectLinearLayout)this.target;
        if (outline != null) {
            int width = roundRectLinearLayout.getWidth();
            int height = roundRectLinearLayout.getHeight();
            float corner = roundRectLinearLayout.getCorner();
            outline.setRoundRect(0, 0, width, height, corner);
            return;
        }
    }
}
