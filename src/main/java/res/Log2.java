package res;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/** Resource and message helpers. */
public final class Log2 {
    private Log2() {
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    /** The template with each "%s" replaced by the next argument in turn; arguments left over go in brackets at the end. */
    public static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int index = 0;
        while (index < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(template, start, at).append(args[index++]);
            start = at + 2;
        }
        builder.append(template, start, template.length());
        if (index < args.length) {
            builder.append(" [").append(args[index++]);
            while (index < args.length) {
                builder.append(", ").append(args[index++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
