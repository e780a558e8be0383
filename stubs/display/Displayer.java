// Stand-in: the JCE (Tars) library's struct printer under the name the NS api structs use
// (display); it hands on to the program's printer (codec.StructPrinter).
package display;

import codec.StructPrinter;

public class Displayer extends StructPrinter {

    public Displayer(StringBuilder builder, int indent, int unused) {
        super(builder, indent, unused);
    }

    public void appendLong(long value, String name) {
        displayString(String.valueOf(value), name);
    }

    public void appendInt(int value, String name) {
        displayString(String.valueOf(value), name);
    }

    public void appendString(String value, String name) {
        displayString(value, name);
    }
}
