package codec;

import java.util.Collection;
import java.util.Map;

/**
 * Appends a readable dump of a JCE structure's fields, one "name: value" line each, indented by
 * tabs; nested structures, lists and maps go one level deeper.
 */
public class StructPrinter {
    private final StringBuilder builder;
    private final int indent;

    public StructPrinter(StringBuilder builder, int indent, int unused) {
        this.builder = builder;
        this.indent = indent;
    }

    /** Starts a field's line: the indent, then "name: " when there is a name. */
    public void appendFieldName(String name) {
        for (int i = 0; i < indent; i++) {
            builder.append('\t');
        }
        if (name != null) {
            builder.append(name).append(": ");
        }
    }

    public void displayString(String value, String name) {
        appendFieldName(name);
        builder.append(value == null ? "null" : value).append('\n');
    }

    public void displayStruct(CosUploader value, String name) {
        appendFieldName(name);
        builder.append("{\n");
        if (value == null) {
            builder.append("\tnull\n");
        } else {
            value.display(builder, indent + 1);
        }
        appendFieldName(null);
        builder.append("}\n");
    }

    public void displayList(String name, Collection<?> list) {
        appendFieldName(name);
        if (list == null) {
            builder.append("null\n");
            return;
        }
        builder.append(list.size()).append(", [\n");
        StructPrinter inner = new StructPrinter(builder, indent + 1, 0);
        for (Object element : list) {
            inner.displayValue(element, null);
        }
        appendFieldName(null);
        builder.append("]\n");
    }

    public void displayMap(String name, Map<?, ?> map) {
        appendFieldName(name);
        if (map == null) {
            builder.append("null\n");
            return;
        }
        builder.append(map.size()).append(", {\n");
        StructPrinter entryPrinter = new StructPrinter(builder, indent + 1, 0);
        StructPrinter valuePrinter = new StructPrinter(builder, indent + 2, 0);
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            entryPrinter.appendFieldName(null);
            builder.append("(\n");
            valuePrinter.displayValue(entry.getKey(), null);
            valuePrinter.displayValue(entry.getValue(), null);
            entryPrinter.appendFieldName(null);
            builder.append(")\n");
        }
        appendFieldName(null);
        builder.append("}\n");
    }

    private void displayValue(Object value, String name) {
        if (value instanceof CosUploader) {
            displayStruct((CosUploader) value, name);
        } else if (value instanceof Collection) {
            displayList(name, (Collection<?>) value);
        } else if (value instanceof Map) {
            displayMap(name, (Map<?, ?>) value);
        } else {
            displayString(String.valueOf(value), name);
        }
    }
}
