/*
 * Value pair of an int type and an int value; two instances are equal when both fields match.
 */
package app.vip;

public final class ProductDuration {
    public final int type;
    public final int value;

    public ProductDuration(int i, int i2) {
        this.type = i;
        this.value = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDuration)) {
            return false;
        }
        ProductDuration obj2 = (ProductDuration) obj;
        if (this.type != obj2.type) {
            return false;
        }
        return this.value == obj2.value;
    }

    @Override
    public final int hashCode() {
        // e.g. type 2 and value 3 give 2 * 31 + 3 = 65, so equal pairs always share a hash code.
        return (this.type * 31) + this.value;
    }

    @Override
    public final String toString() {
        return androidx.lifecycle.f1_2.f(this.type, this.value, "VIPProductDuration(type=", ", value=", ")");
    }
}
