/*
 * Joins a list into one string, with a bit mask choosing defaults. Bit 1 forces the ", "
 * separator, bit 2 gives an empty prefix instead of "[\n\t", bit 4 an empty suffix instead of
 * "\n]", and bit 32 drops the converter. throwUnsupported only throws
 * UnsupportedOperationException with the message.
 */
package text;

import java.util.Collection;
import java.util.List;

import booster.request.ValueConverter;

public abstract class StringJoinKt {
    public static String joinToString(List list, String str, ValueConverter valueConverter, int i) {
        if ((i & 1) != 0) {
            str = ", ";
        }
        String str2 = "";
        String str3 = (i & 2) != 0 ? str2 : "[\n\t";
        String str4 = (i & 4) != 0 ? str2 : "\n]";
        if ((i & 32) != 0) {
            valueConverter = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str3);
        int size = ((Collection) list).size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object obj = list.get(index);
            count++;
            // The separator goes before every element but the first: list [1, "a"] with mask 7 and
            // no converter gives "1, a".
            if (count > 1) {
                sb.append(str);
            }
            if (valueConverter != null) {
                sb.append((CharSequence) valueConverter.invoke(obj));
            } else if (obj == null || obj instanceof CharSequence) {
                // A null element appends the text "null" through StringBuilder.
                sb.append((CharSequence) obj);
            } else if (obj instanceof Character) {
                sb.append(((Character) obj).charValue());
            } else {
                sb.append((CharSequence) obj.toString());
            }
        }
        sb.append(str4);
        return sb.toString();
    }

    public static final void throwUnsupported(String msg) {
        throw new UnsupportedOperationException(msg);
    }
}
