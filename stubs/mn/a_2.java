// Stand-in: the JCE (Tars) library's struct printer under the minified name the config-center
// structs call (display); it hands on to the program's printer (codec.StructPrinter).
package mn;

import codec.StructPrinter;

import java.util.Collection;
import java.util.Map;

public class a_2 extends StructPrinter {

    public a_2(StringBuilder builder, int indent, int unused) {
        super(builder, indent, unused);
    }

    /** An int field. */
    public void k(int value, String name) {
        displayString(String.valueOf(value), name);
    }

    /** A long field. */
    public void l(long value, String name) {
        displayString(String.valueOf(value), name);
    }

    /** A string field. */
    public void n(String value, String name) {
        displayString(value, name);
    }

    /** A list field. */
    public void o(String name, Collection<?> list) {
        displayList(name, list);
    }

    /** A map field. */
    public void p(String name, Map<?, ?> map) {
        displayMap(name, map);
    }
}
