// Stand-in for material's resource helper (MaterialResources.getColorStateList) under the name the code
// gives it (the served material 1.4.0 keeps it restricted): a colour list from a styled attribute.
package styles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.appcompat.content.res.AppCompatResources;

public final class Logger2 {
    private Logger2() {
    }

    /** The attribute's colour list: through its resource id when it names one, else its inline value. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }
}
