package transport;

/** The name of the encoding a transport's payload is written in ("proto", "json"); equal by name. */
public final class PayloadEncoding {
    private final String name;

    public PayloadEncoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public static PayloadEncoding of(String name) {
        return new PayloadEncoding(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PayloadEncoding && name.equals(((PayloadEncoding) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
