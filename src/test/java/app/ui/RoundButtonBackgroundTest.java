package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;

import com.obsator.R;
import com.obsator.base_view.RoundLinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowGradientDrawable;

/** The background a RoundLinearLayout builds from its rv_* attributes on each layout pass. */
@RunWith(RobolectricTestRunner.class)
public class RoundButtonBackgroundTest {

    private static RoundLinearLayout laidOut(AttributeSetBuilder attrs) {
        RoundLinearLayout view = new RoundLinearLayout(RuntimeEnvironment.getApplication(), attrs.build());
        view.layout(0, 0, 200, 80);
        return view;
    }

    private static AttributeSetBuilder base() {
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rv_backgroundColor, "#FFFF0000")
                .addAttribute(R.attr.rv_strokeColor, "#FF00FF00")
                .addAttribute(R.attr.rv_strokeWidth, "3px");
    }

    @Test
    public void anUnsetPressedColourFallsBackToItsNormalOne() {
        RoundLinearLayout view = laidOut(base()
                .addAttribute(R.attr.rv_isRippleEnable, "false")
                .addAttribute(R.attr.rv_strokePressColor, "#FF0000FF"));

        StateListDrawable states = (StateListDrawable) view.getBackground();
        assertEquals(2, states.getStateCount());
        GradientDrawable pressed = view.delegate.pressedDrawable;
        assertSame(pressed, states.getStateDrawable(1));
        ShadowGradientDrawable pressedShadow = Shadow.extract(pressed);
        assertEquals(Color.RED, pressedShadow.getLastSetColor());
        assertEquals(Color.BLUE, pressedShadow.getStrokeColor());
        ShadowGradientDrawable normalShadow = Shadow.extract(view.delegate.normalDrawable);
        assertEquals(Color.GREEN, normalShadow.getStrokeColor());
        assertEquals(3, normalShadow.getStrokeWidth());
    }

    @Test
    public void withoutPressedColoursOnlyTheNormalStateIsListedAndRippleIsTheDefault() {
        StateListDrawable states = (StateListDrawable) laidOut(base()
                .addAttribute(R.attr.rv_isRippleEnable, "false")).getBackground();
        assertEquals(1, states.getStateCount());

        RoundLinearLayout ripple = laidOut(base().addAttribute(R.attr.rv_backgroundPressColor, "#FF0000FF"));
        assertTrue(ripple.getBackground() instanceof RippleDrawable);
    }

    @Test
    public void halfHeightRadiusMakesAPillAndEachCornerAttributeRoundsItsOwnCorner() {
        RoundLinearLayout pill = laidOut(base()
                .addAttribute(R.attr.rv_isRadiusHalfHeight, "true")
                .addAttribute(R.attr.rv_cornerRadius, "5px"));
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        assertEquals((int) (40 * density + 0.5f), pill.delegate.normalDrawable.getCornerRadius(), 0f);

        RoundLinearLayout corners = laidOut(base()
                .addAttribute(R.attr.rv_cornerRadius_TL, "4px")
                .addAttribute(R.attr.rv_cornerRadius_BL, "12px"));
        // x/y pairs clockwise from the top left: top left, top right, bottom right, bottom left.
        assertArrayEquals(new float[] {4, 4, 0, 0, 0, 0, 12, 12},
                corners.delegate.normalDrawable.getCornerRadii(), 0f);
    }
}
