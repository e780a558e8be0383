// Stand-in: Material's TransitionUtils.lerp over a fraction range (com.google.android.material
// .transition, package-private in the served material) under the minified name dd.o_2.
package dd;

public final class o_2 {
    private o_2() {
    }

    /**
     * startValue before startFraction, endValue after endFraction, and the linear blend of the two
     * in between.
     */
    public static int e(float startFraction, float endFraction, float fraction, int startValue, int endValue) {
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        float t = (fraction - startFraction) / (endFraction - startFraction);
        return (int) (startValue + t * (endValue - startValue));
    }
}
