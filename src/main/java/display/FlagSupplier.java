package display;

import codec.StructPrinter;

/**
 * The field printer of the feedback notify structs (HuYaUdbNotify.display): the JCE structure
 * printer with the int and string field forms they call.
 */
public class FlagSupplier extends StructPrinter {
    public FlagSupplier(StringBuilder builder, int indent, int unused) {
        super(builder, indent, unused);
    }

    public void appendInt(int value, String name) {
        displayString(String.valueOf(value), name);
    }

    public void appendString(String value, String name) {
        displayString(value, name);
    }
}
