/*
 * Gives the y offset of content of height size within height space from a bias, with no
 * layout-direction mirroring.
 */
package compose.layout;

import text.BuilderUtil;

public final class Vertical
{
    public final float bias;

    public Vertical(float bias) {
        this.bias = bias;
    }

    /**
     * Example: size 20 and space 60 leave 20; bias -1 gives 0, bias 0 gives 20 and bias 1 gives
     * 40.
     */
    public final int align(int size, int space) {
        int centerSpace = space - size;
        float centerSpace2 = 1 + this.bias;
        float centerSpace3 = (float) centerSpace / 2.0f;
        return Math.round(centerSpace3 * centerSpace2);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vertical)) return false;
        Vertical obj = (Vertical) o;
        return Float.compare(this.bias, obj.bias) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.bias);
    }

    public String toString() {
        return BuilderUtil.appendWithSuffix(new StringBuilder("Vertical(bias="), this.bias, ')');
    }
}
