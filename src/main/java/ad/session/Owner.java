/*
 * Three owner kinds, each holding a lowercase string that toString returns instead of the constant
 * name.
 */
package ad.session;

public enum Owner {

    NATIVE("native"), JAVASCRIPT("javascript"), NONE("none");

    public final String value;

    Owner(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
